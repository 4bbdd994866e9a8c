/*
 * Turns a ship's speed and course, the relative wind speed and angle off the bow, and dry and wet
 * bulb temperatures into true wind, Beaufort force, humidity, dew point, wind chill and discomfort
 * figures. updateResults drives one pass: readInputs fills the instance fields, computeTrueWind
 * and the direction normalisation set the true wind, computeBeaufort grades it, calculate derives
 * the weather figures, and the summary goes into the wind_results view. All methods share state
 * through these fields, so the order matters: calculate uses the rounded trueWindSpeed, and
 * computeBeaufort expects a whole-knot speed.
 */
package com.evnolia.eta;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionMenu;
import com.evnolia.R;

import common.angle.AngleFormat;

/**
 * Fragment whose public fields hold the latest inputs and results between calls; setRetainInstance
 * keeps the instance, and so these values, across configuration changes.
 */
public class WindFragment extends Fragment
{
    /**
     * Magnitude of relDirection; the cosines in computeTrueWind use it, and the sign of
     * relDirection decides port or starboard afterwards.
     */
    public double absRelDirection;

    /**
     * Dry and wet bulb readings in whichever unit the radio group selects; calculate converts them
     * to Celsius first when that unit is °F.
     */
    public double dryBulbTemp;
    public double vesselCourse;

    public double wetBulbTemp;
    /**
     * In knots, since wind chill multiplies it by 1.852 to get km/h; updateResults rounds it to a
     * whole number before the Beaufort lookup and before calculate runs.
     */
    public double trueWindSpeed;

    public double relSpeed;

    public double vesselSpeed;

    /**
     * Relative wind angle off the bow as entered; a negative value gives a negative true angle,
     * meaning the wind comes from the port side.
     */
    public double relDirection;
    public double emptyValue;
    Context appContext;
    /**
     * Degree.Fraction of True wind direction
     */
    public double trueWindDirection;
    String windChillText;
    public double relativeHumidity;

    public int beaufortScale;
    private RadioGroup tempUnitGroup;
    RadioButton selectedUnitButton;


    private EditText relSpeedInput;

    private EditText vesselSpeedInput;

    private EditText vesselCourseInput;

    private EditText relDirectionInput;

    private EditText dryAirInput;

    private EditText wetAirInput;
    String dewPointText;
    String discomfortText;
    /**
     * Rounded to a whole number in calculate, then graded into discomfortText by updateDiscomfort.
     */
    public double discomfortIndex;

    //Method to convert an angle to its compass point
    private String compassPoint(double angle)
    {
        // Matches only the 32 exact multiples of 11.25 from 0 to 348.75. updateResults builds
        // windDir as n*11.25 with n from 0 to 31, and these products are exact in double, so
        // equality holds for them.
        if(angle==0.00)
        {
            return "N";
        }
        else if(angle==11.25)
        {
            return "NxE";
        }
        else if(angle==22.5)
        {
            return "NNE";
        }
        else if(angle==33.75)
        {
            return "NExN";
        }
        else if(angle==45.0)
        {
            return "NE";
        }
        else if(angle==56.25)
        {
            return "NExE";
        }
        else if(angle==67.5)
        {
            return "ENE";
        }
        else if(angle==78.75)
        {
            return "ExN";
        }
        else if(angle==90.0)
        {
            return "E";
        }
        else if(angle==101.25)
        {
            return "ExS";
        }
        else if(angle==112.5)
        {
            return "ESE";
        }
        else if(angle==123.75)
        {
            return "SExE";
        }
        else if(angle==135.0)
        {
            return "SE";
        }
        else if(angle==146.25)
        {
            return "SExS";
        }
        else if(angle==157.5)
        {
            return "SSE";
        }
        else if(angle==168.75)
        {
            return "SxE";
        }
        else if(angle==180.0)
        {
            return "S";
        }
        else if(angle==191.25)
        {
            return "SxW";
        }
        else if(angle==202.5)
        {
            return "SSW";
        }
        else if(angle==213.75)
        {
            return "SWxS";
        }
        else if(angle==225.0)
        {
            return "SW";
        }
        else if(angle==236.25)
        {
            return "SWxW";
        }
        else if(angle==247.5)
        {
            return "WSW";
        }
        else if(angle==258.75)
        {
            return "WxS";
        }
        else if(angle==270.0)
        {
            return "W";
        }
        else if(angle==281.25)
        {
            return "WxN";
        }
        else if(angle==292.5)
        {
            return "WNW";
        }
        else if(angle==303.75)
        {
            return "NWxW";
        }
        else if(angle==315.0)
        {
            return "NW";
        }
        else if(angle==326.25)
        {
            return "NWxN";
        }
        else if(angle==337.5)
        {
            return "NNW";
        }
        else if(angle==348.75)
        {
            return "NxW";
        }
        // Any angle that is not one of those exact points, including 360 or a negative value, ends
        // up here.
        return "Error";
    }

    /**
     * Empties the six input boxes and the results text through the activity's views. The numeric
     * fields and the selected temperature unit keep their last values.
     */
    final void clearFields()
    {
        ((EditText)getActivity().findViewById(R.id.wrelspd_name)).setText("");

        ((EditText)getActivity().findViewById(R.id.wetair_temp)).setText("");
        ((EditText)getActivity().findViewById(R.id.dryair_temp)).setText("");
        ((TextView)getActivity().findViewById(R.id.wind_results)).setText("");
        ((EditText)getActivity().findViewById(R.id.wreldirn_name)).setText("");
        ((EditText)getActivity().findViewById(R.id.wvslcourse_name)).setText("");
        ((EditText)getActivity().findViewById(R.id.wvslspd_name)).setText("");
    }

    /**
     * The bands cover every number from below 21 to 32 and above, so the final else is reached
     * only when discomfortIndex is NaN. In that case discomfortText keeps its previous value.
     */
    private void updateDiscomfort()
    {
        String discomfort;
        if(discomfortIndex<21)
        {
            discomfort = "No discomfort";
        }
        else if(discomfortIndex>=21 && discomfortIndex<24)
        {
            discomfort = "Less than 50% population feel discomfort";
        }
        else if(discomfortIndex>=24 && discomfortIndex<27)
        {
            discomfort = "Approximately 50% population feel discomfort";
        }
        else if(discomfortIndex>=27 && discomfortIndex<29)
        {
            discomfort = "Most of the population feel discomfort";
        }
        else if(discomfortIndex>=29 && discomfortIndex<32)
        {
            discomfort = "Everyone feels severe discomfort";
        }
        else if(discomfortIndex>=32)
        {
            discomfort = "State of medical emergency";
        }
        else
        {
            return;
        }
        discomfortText = discomfort;
    }

    /**
     * For example, 100 °C gives 900/5 + 32 = 212 °F.
     */
    double celsiusToFahrenheit(double c)
    {
        return ((9*c)/5)+32;
    }

    //COnvert value in Fahrenheit to Celsius
    double fahrenheitToCelsius(double f)
    {
        // The inverse of celsiusToFahrenheit: 212 °F gives (180/9)*5 = 100 °C.
        return ((f-32)/9)*5;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wind, container, false);
        setRetainInstance(true);
        // The application context is taken here, so getActivity() must be non-null when the view
        // is created.
        appContext = getActivity().getApplicationContext();

        tempUnitGroup = (RadioGroup)rootView.findViewById(R.id.tempunit);

        relSpeedInput = (EditText)rootView.findViewById(R.id.wrelspd_name);
        vesselSpeedInput = (EditText)rootView.findViewById(R.id.wvslspd_name);
        vesselCourseInput = (EditText)rootView.findViewById(R.id.wvslcourse_name);
        relDirectionInput = (EditText)rootView.findViewById(R.id.wreldirn_name);
        dryAirInput = (EditText)rootView.findViewById(R.id.dryair_temp);
        wetAirInput = (EditText)rootView.findViewById(R.id.wetair_temp);


        rootView.findViewById(R.id.export).setVisibility(View.GONE);

        FloatingActionMenu fam = (FloatingActionMenu)rootView.findViewById(R.id.fab_menu);
        // Each menu listener receives this fragment and the menu; their actions are defined in
        // their own classes.
        fam.setOnClickListener(new MenuCloseListener(this, fam));
        rootView.findViewById(R.id.calculate).setOnClickListener(new MenuRecalcListener(this, fam));
        rootView.findViewById(R.id.reset).setOnClickListener(new MenuResetListener(this,fam));

        return rootView;
    }

    void calculate()
    {
        // The unit is read from the label of the checked radio button, found through the activity.
        // This requires one button to be checked.
        int tempUnitID = tempUnitGroup.getCheckedRadioButtonId();

        selectedUnitButton = (RadioButton)getActivity().findViewById(tempUnitID);
        String selectedUnit = selectedUnitButton.getText().toString().trim();

        double dryBulbTempC, wetBulbTempC;
        // Everything below works in Celsius, so Fahrenheit inputs are converted first and the
        // results are converted back at the end.
        if(selectedUnit.equalsIgnoreCase("°F"))
        {
            dryBulbTempC = fahrenheitToCelsius(dryBulbTemp);
            wetBulbTempC = fahrenheitToCelsius(wetBulbTemp);
        }
        else
        {
            dryBulbTempC = dryBulbTemp;
            wetBulbTempC = wetBulbTemp;

        }

        /*
        Relative humidity from the dry bulb and wet bulb temperatures:
        1. SVAT -> saturation vapour pressure at dry bulb temperature
        2. SVAW -> saturation vapour pressure at wet bulb temperature
        3. SVAE -> actual vapour pressure, from the psychrometer equation (pressure assumed at 1013 millibars)
        4. RH = SVAE/SVAT * 100
         */

        double SVAT = Math.pow(Math.E, (17.27*dryBulbTempC)/(dryBulbTempC+237.3))*6.108;
        double SVAW = Math.pow(Math.E, (17.27*wetBulbTempC)/(wetBulbTempC+237.3))*6.108;
        // Worked case: dry 20 °C gives SVAT ≈ 6.108·e^1.342 ≈ 23.38 hPa. Wet 15 °C gives SVAW ≈
        // 17.05 hPa. SVAE ≈ 17.05 − 1.01725·0.00066·5·1013 ≈ 13.65 hPa, so RH ≈ 58.4 %.
        double SVAE = SVAW - (0.00115*wetBulbTempC+1)*0.00066*(dryBulbTempC-wetBulbTempC)*1013;
        relativeHumidity = (SVAE/SVAT)*100;
        // The discomfort index below uses this rounded humidity, not the raw ratio.
        relativeHumidity = AngleFormat.round(relativeHumidity,2);
        //CALCULATION OF DEW POINT
        double dewpnt = Math.log(SVAE/6.108)/17.27;
        // Inverts the saturation formula above: x = ln(e/6.108)/17.27 and Td = 237.3x/(1−x). For e
        // = 13.65, x ≈ 0.0466 and Td ≈ 11.6 °C.
        dewpnt = dewpnt * 237.3 / (1-dewpnt);
        //CALCULATE WIND CHILL INDEX
        double windSpeedInKPH = trueWindSpeed *1.852;
        // Wind chill index in °C with wind in km/h. At 0 °C and 10 knots, 18.52^0.16 ≈ 1.595,
        // giving 13.12 − 11.37·1.595 ≈ −5.0.
        double windChill =13.12 + 0.6215 * dryBulbTempC - 11.37 * Math.pow(windSpeedInKPH, 0.16) + 0.3965 * dryBulbTempC * Math.pow(windSpeedInKPH, 0.16);
        //TOHANDLE TEMPERATURE UNIT AND ROUNDING OF FINAL VALUE OF TEMPERATURE
        if(selectedUnit.equalsIgnoreCase("°C"))
        {
            // The Celsius text shows a whole-number wind chill, because Math.round returns a long.
            // If the unit matches neither branch, both texts keep their previous values.
            dewPointText = AngleFormat.round(dewpnt,2)+"\t"+selectedUnit;


            windChillText = Math.round(windChill)+" "+selectedUnit;

        }
        else if(selectedUnit.equalsIgnoreCase("°F"))
        {
            dewpnt = celsiusToFahrenheit(dewpnt);
            dewPointText = AngleFormat.round(dewpnt,2)+"\t"+selectedUnit;
            // Rounded in Celsius before converting, so −5 °C shows as 23.0 °F, carrying a decimal
            // because the result is a double.
            windChill = celsiusToFahrenheit(Math.round(windChill));
            windChillText = windChill+" "+selectedUnit;
        }

        //discomfort index
        discomfortIndex = dryBulbTempC - (0.55 * (1- 0.01*relativeHumidity)*(dryBulbTempC-14.5));
        // Example: T = 20 °C and RH = 58.4 give 20 − 0.55·0.416·5.5 ≈ 18.74. That rounds to 19,
        // which is graded "No discomfort".
        discomfortIndex = Math.round(discomfortIndex);
        updateDiscomfort();

    }

    /**
     * Full trace: relative 10 knots at 90°, ship at 10 knots on course 0. True speed 14.14 rounds
     * to 14, which is force 4. Direction 135° gives 135/11.25 = 12, and point 12 is "SE".
     */
    public void updateResults()
    {
        //READ INDIVIDUAL INPUTS
        readInputs();
        //CALCULATE AND ASSIGN SPEED AND DIRECTION OF TRUE WIND
        computeTrueWind();

        // Rounding must come before computeBeaufort. Its bands are whole knots with gaps, so a
        // value such as 3.5 matches none of them and falls through to force 12.
        trueWindSpeed = Math.round (trueWindSpeed);
        //BECAUSE RELATIVE WIND DIRECTION IS BASED ON BOW.
        trueWindDirection = trueWindDirection + vesselCourse;
        //KEEPING VALUE OF WIND DIRECTION ACCORDING TO COMPASS , I.E., BETWEEN 0 TO 360
        if(trueWindDirection<0)
        {
            // A single +360 is added, so the result lands in 0..360 only when the sum is no lower
            // than −360.
            trueWindDirection +=360;
        }
        if(trueWindDirection>=360)
        {
            // Example: course 350 plus a true angle of 135 gives 485, and 485 % 360 = 125.
            trueWindDirection = trueWindDirection%360;
        }
        //LIKEWISE GET BEAUFORT SCALE
        computeBeaufort();
        // Runs after the rounding above, so the wind chill uses the whole-knot speed.
        calculate();
        //WIND DIRECTION EXPECTED IN DEGREE AND MUST BE CONVERTED TO COMPASS POINT BY USING FUNCTION
        double windDir = trueWindDirection/11.25; //AS THERE ARE 32 DIRECTION ON COMPASS APART BY 11.25 DEGREE
        // Rounds to the nearest point, e.g. 20 deg -> 1.78 -> 2 -> 22.5 -> "NNE"; 354.4 and above
        // give 32, taken round to 0 ("N"). compassPoint matches only these exact multiples.
        windDir = Math.round(windDir)%32*11.25; //ROUND AND MULTIPLY BY 11.25 TO TRANSFORM RESULT TO DEGREE WIND DIRECTION
        Log.d("ANgle",""+windDir);

        ((TextView)(getActivity().findViewById(R.id.wind_results))).setText("\nTrue Wind: "+(int)trueWindDirection+"° \n"+(int)trueWindSpeed+" Knots\n"+this.compassPoint(windDir)+" X "+beaufortScale+"\nRel.Hum: "+relativeHumidity+" %\nDewPt.: "+" "+dewPointText+"\nWind Chill Index: "+windChillText+"\nDiscomfort Index: "+(int)discomfortIndex+"\n"+discomfortText);

    }
    //COMPUTES THE TRUE WIND USING VESSEL COURSE AND RELATIVE WIND SPEED AND DIRECTION
    public void computeTrueWind()
    {
        // Law of cosines on the speed triangle: relative 10 knots at 90° with the ship at 10 knots
        // gives sqrt(100 + 100 − 200·cos 90°) = 14.14 knots.
        trueWindSpeed = Math.sqrt(relSpeed*relSpeed + vesselSpeed*vesselSpeed - (2*relSpeed*vesselSpeed*Math.cos(Math.toRadians(absRelDirection))));

        // Cosine of the true wind angle off the bow. For the example above, (0-10)/14.14 = -0.707,
        // and acos gives 135 deg. acos only returns 0..180, so the port or starboard side comes
        // back from the sign of relDirection (dead ahead counts as starboard), giving -180..180.
        trueWindDirection = (relSpeed * Math.cos(Math.toRadians(absRelDirection))) - vesselSpeed;
        // This divides by the unrounded speed, because updateResults rounds only after this method
        // returns.
        trueWindDirection /= trueWindSpeed;
        trueWindDirection = Math.acos(trueWindDirection);
        // The sign is applied to the radians before conversion, and the result is the angle off
        // the bow, not yet a compass bearing.
        trueWindDirection = Math.toDegrees(trueWindDirection*(relDirection < 0 ? -1 : 1));

    }
    //READ ALL ENTERED INPUT BY USER AND ASSIGN TO CORRESPONDING INSTANCE VARIABLE
    public void readInputs()
    {
        relSpeed = AngleFormat.toDouble(relSpeedInput.getText().toString().trim());
        vesselSpeed = AngleFormat.toDouble(vesselSpeedInput.getText().toString().trim());
        vesselCourse = AngleFormat.toDouble(vesselCourseInput.getText().toString().trim());
        relDirection = AngleFormat.toDouble(relDirectionInput.getText().toString().trim());
        //FOR RELATIVE DIRECTION (ABSOLUTE) ONLY
        absRelDirection = Math.abs(relDirection);
        emptyValue = AngleFormat.degToRad;
        // Temperatures are stored as entered; calculate applies the unit conversion.
        dryBulbTemp = AngleFormat.toDouble(dryAirInput.getText().toString().trim());
        wetBulbTemp = AngleFormat.toDouble(wetAirInput.getText().toString().trim());

    }
    //COmputes bEAUFORT TO DETERMINE IN 12 FORCES
    int computeBeaufort()
    {
        // Bands are in knots on whole numbers. A speed of 64 or more, or any fractional value
        // between two bands, reaches the final else.
        if(trueWindSpeed ==0)
        {
            beaufortScale = 0;
        }
        else if(trueWindSpeed >0 &&trueWindSpeed <=3)
        {
            beaufortScale = 1;
        }
        else if(trueWindSpeed >=4 && trueWindSpeed <=6)
        {
            beaufortScale = 2;
        }
        else if(trueWindSpeed >=7 && trueWindSpeed <=10)
        {
            beaufortScale = 3;
        }
        else if(trueWindSpeed >=11 && trueWindSpeed <=15)
        {
            beaufortScale = 4;
        }
        else if(trueWindSpeed >=16 && trueWindSpeed <=20)
        {
            beaufortScale = 5;
        }
        else if(trueWindSpeed >=21 && trueWindSpeed <=26)
        {
            beaufortScale = 6;
        }
        else if(trueWindSpeed >=27 && trueWindSpeed <=33)
        {
            beaufortScale = 7;
        }
        else if(trueWindSpeed >=34 && trueWindSpeed <=40)
        {
            beaufortScale = 8;
        }
        else if(trueWindSpeed >=41 && trueWindSpeed <=47)
        {
            beaufortScale = 9;
        }
        else if(trueWindSpeed >=48 && trueWindSpeed <=55)
        {
            beaufortScale = 10;
        }
        else if(trueWindSpeed >=56&& trueWindSpeed <=63)
        {
            beaufortScale = 11;
        }
        else
        {
            // Force 12, also the result for anything that no band above matches.
            beaufortScale = 12;
        }

        return beaufortScale;

    }
}
