/*
 * Handles the OK button of the rationale dialog by requesting fine location with code 99, which
 * CompassFragment.onRequestPermissionsResult matches.
 */
package com.evnolia;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class PermissionRequestClickListener implements DialogInterface.OnClickListener
{
CompassFragment fragment;
 PermissionRequestClickListener(CompassFragment frag){
        fragment=frag;
}
    public void onClick(DialogInterface dialog, int which)
    {
        ActivityCompat.requestPermissions(
                fragment.getActivity(),
                new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 99);
    }
}
