/*
 * Shows the stars in the shared StarFinderFragment.skyEntries list through a FiveColumnAdapter in
 * the star_list ListView.
 */
package com.evnolia.celestial;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.evnolia.R;
import com.evnolia.adapters.AlmanacRow;
import com.evnolia.adapters.FiveColumnAdapter;

import java.util.ArrayList;

//shows all stars added to the list
public class ShowAllStarsFull extends Activity {
    private ArrayList<AlmanacRow> stars;
    private ListView starList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showallstars);
        // Holds a reference to the shared static list rather than a copy, so this screen and
        // StarFinderFragment use the same list object.
        stars=StarFinderFragment.skyEntries;
        starList = (ListView)findViewById(R.id.star_list);
        FiveColumnAdapter fivecolumnadapter=new FiveColumnAdapter(ShowAllStarsFull.this, stars, 3);
        starList.setAdapter(fivecolumnadapter);

    }
}
