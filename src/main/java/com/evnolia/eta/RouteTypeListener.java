package com.evnolia.eta;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evnolia.R;

class RouteTypeListener implements RadioGroup.OnCheckedChangeListener {

    final SailingFragment fragment;
    final View view;

    RouteTypeListener(SailingFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * The callback for the route type radio buttons that enables the input fields
     * belonging to the selected route type and disables the others
     * @param radioGroup  - the widget
     * @param checkedId - the id of the button
     */
    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        // The choice is read from trackModeGroup, not from checkedId. If the group is cleared, the
        // id is -1, no view is found, and getText throws.
        int SelectedId = fragment.trackModeGroup.getCheckedRadioButtonId();
        String trackModeName = ((RadioButton) view.findViewById(SelectedId)).getText().toString();
        // Matches the exact button label. Any other label leaves every field's enabled state
        // unchanged.
        if (trackModeName.equals("GreatCircle")){
            // Great circle enables longitude and interval and shows the results list. The dlat and
            // lat inputs are disabled.
            fragment.resultsList.setVisibility(View.VISIBLE);
            view.findViewById(R.id.conndlat).setEnabled(false);
            view.findViewById(R.id.connlat).setEnabled(false);
            view.findViewById(R.id.start_dlong).setEnabled(true);
            view.findViewById(R.id.interval).setEnabled(true);
            view.findViewById(R.id.start_long_sign).setEnabled(true);

        }
        if (trackModeName.equals("Mercator")){
            // Mercator hides the list and reverses the enabled fields.
            fragment.resultsList.setVisibility(View.GONE);
            view.findViewById(R.id.start_dlong).setEnabled(false);
            view.findViewById(R.id.start_long_sign).setEnabled(false);
            view.findViewById(R.id.interval).setEnabled(false);
            view.findViewById(R.id.conndlat).setEnabled(true);
            view.findViewById(R.id.connlat).setEnabled(true);



        }
    }
}
