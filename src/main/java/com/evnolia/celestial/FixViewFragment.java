/*
 * Shows a FixView, created with the application context, as the fragment's whole view, with no
 * layout file.
 */
package com.evnolia.celestial;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnolia.views.FixView;

public class FixViewFragment extends Fragment {
    FixView fv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getActivity() is non-null here, since onCreateView only runs while the fragment is
        // attached.
        fv=new FixView(getActivity().getApplicationContext());
        return fv;
    }

}
