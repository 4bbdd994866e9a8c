/*
 * Supplies a GridPlotView as the fragment's whole view, built fresh on each onCreateView with the
 * application context. The inflater and container are not used.
 */
package com.evnolia.celestial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evnolia.views.GridPlotView;

public class ChartFragment extends Fragment {
    GridPlotView plotView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        plotView=new GridPlotView(getActivity().getApplicationContext());
        return plotView;
    }
}
