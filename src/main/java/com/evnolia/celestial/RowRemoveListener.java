/*
 * Removes one sight entry's table, row, label and extra row from the host fragment's sightTable
 * when clicked.
 */
package com.evnolia.celestial;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

//removes the views of one sight entry
class RowRemoveListener implements View.OnClickListener {
    final CelestialFixFragment host;
    final TableLayout table;
    final TableRow row;
    final TextView label;
    final TableRow extraRow;

    RowRemoveListener(CelestialFixFragment host, TableLayout table, TableRow row, TextView label, TableRow extraRow) {
        this.host = host;
        this.table = table;
        this.row = row;
        this.label = label;
        this.extraRow = extraRow;
    }

    @Override
    public void onClick(View arg0) {
        host.sightTable.removeView(table);
        host.sightTable.removeView(row);
        host.sightTable.removeView(label);
        // A NullPointerException from this last removal is caught and ignored, so the three views
        // above stay removed either way.
        try
        {
            host.sightTable.removeView(extraRow);
        }catch (NullPointerException n){}
    }
}
