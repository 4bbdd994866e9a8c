/*
 * Computes true wind from apparent wind and the ship's motion, and relative humidity and dew point
 * from dry and wet bulb temperatures, all read from the fragment's text fields. The calculate
 * button runs TrueWindCalc, which calls getData, calcTRUE, setBFO and RHDP in that order; each
 * step writes public fields that later steps read, and the final text is assembled from them.
 * onCreateView must run first, since it binds the input views these methods read.
 */
package com.evnolia.terrestrial;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.evnolia.R;

import math.utils.MathUtils;

public class Wind extends Fragment {
	public static final String ARG_SECTION_NUMBER = "section_number";
	public double APP_WIND_VELOCITY, SHIP_VELOCITY;
	/**
	 * APP_ANGLE is the unsigned relative wind angle; its sign survives only in
	 * APP_ANGLE_WITH_SIGN. TRUE_ANGLE starts as a relative angle and becomes a compass direction
	 * in TrueWindCalc.
	 */
	public double ships_head, APP_ANGLE, APP_ANGLE_WITH_SIGN, p,
			TRUE_WIND_VELOCITY, TRUE_ANGLE;
	public int tw_bfo;
	public double tw_qdrnt;
	Context context;
	private EditText rwspd, shpspd, head, dirn, drytemp, wettemp;

	/**
	 * Temperatures are in the unit of the checked tempunit button; rel_hum is a percentage rounded
	 * to 2 places by RHDP.
	 */
	public double wetair, dryair, rel_hum;

	private RadioGroup tempunit;
	/**
	 * Set by RHDP only when the unit label is °C or °F, as value, tab and unit.
	 */
	String dew_pt;
	RadioButton unit;

	/**
	 * Re-reads every input on each call, so results follow the current text; the relative angle's
	 * magnitude and sign are stored separately for calcTRUE.
	 */
	public void getData() {
		APP_WIND_VELOCITY = MathUtils.ToDouble(rwspd.getText().toString().trim());
		SHIP_VELOCITY = MathUtils.ToDouble(shpspd.getText().toString().trim());
		ships_head = MathUtils.ToDouble(head.getText().toString().trim());
		APP_ANGLE_WITH_SIGN = MathUtils.ToDouble(dirn.getText().toString().trim());
		APP_ANGLE = Math.abs(APP_ANGLE_WITH_SIGN);
		p = MathUtils.rads;
		dryair = MathUtils.ToDouble(drytemp.getText().toString().trim());
		wetair = MathUtils.ToDouble(wettemp.getText().toString().trim());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.wind, container, false);

		context = this.getActivity().getApplicationContext();
		tempunit = (RadioGroup) rootView.findViewById(R.id.tempunit);
		rwspd = (EditText) rootView.findViewById(R.id.wrelspd_name);
		shpspd = (EditText) rootView.findViewById(R.id.wvslspd_name);
		head = (EditText) rootView.findViewById(R.id.wvslcourse_name);
		dirn = (EditText) rootView.findViewById(R.id.wreldirn_name);
		drytemp = (EditText) rootView.findViewById(R.id.dryair_temp);
		wettemp = (EditText) rootView.findViewById(R.id.wetair_temp);
		rootView.findViewById(R.id.export).setVisibility(View.GONE);
		final FloatingActionMenu fam = (FloatingActionMenu) rootView
				.findViewById(R.id.fab_menu);

		fam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fam.isOpened()) {
					fam.close(true);
				}
			}
		});

		rootView.findViewById(R.id.calculate).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						fam.close(true);
						calculateActions();
					}

					private void calculateActions() {
						TrueWindCalc();
					}
				});

		rootView.findViewById(R.id.reset).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						fam.close(true);
						resetActions();
					}

					private void resetActions() {
						reset();
					}
				});

		return rootView;
	}

	public void calcEverything() {
	}

	public void TrueWindCalc() {

		getData();

		calcTRUE();
		// Rounding to whole knots comes before setBFO, whose bands cover only whole values: 3.4
		// becomes 3 and force 1, whereas an unrounded 3.5 would miss every band and get 12. The
		// displayed speed is this rounded value.
		TRUE_WIND_VELOCITY = Math.round(TRUE_WIND_VELOCITY);

		// Heading plus relative angle gives the direction: 116.6 relative on heading 300 gives
		// 416.6, wrapped below to 56.6.
		TRUE_ANGLE = TRUE_ANGLE + ships_head;

		// calcTRUE yields -180..180 degrees; with a heading of 0..360, one +360 or the modulo
		// brings the sum into 0..360, and exactly 360 becomes 0.
		if (TRUE_ANGLE < 0) {
			TRUE_ANGLE = TRUE_ANGLE + 360;
		}

		if (TRUE_ANGLE >= 360) {
			TRUE_ANGLE = TRUE_ANGLE % 360;
		}

		setBFO();
		RHDP();
		// snap the direction down to the nearest compass point (11.25 degrees each)
		double tw_dirn = (int) (TRUE_ANGLE / 11.25) * 11.25;
		// tw_dirn is an exact multiple of 11.25, which setQdrnt's equality tests need: 56.6 gives
		// 5 × 11.25 = 56.25, NExE. A NaN angle casts to 0 and shows as N.
		Log.d("ANgle", "" + tw_dirn);

		((TextView) getActivity().findViewById(R.id.wind_results))
				.setText("\nTrue Wind: " + (int) TRUE_ANGLE + "°" + " \n"
						+ (int) TRUE_WIND_VELOCITY + " Knots\n"
						+ setQdrnt(tw_dirn) + " X " + tw_bfo + "\nRel.Hum: "
						+ rel_hum+	 " %" + "\nDewPt.:  " + dew_pt);

	}

	/**
	 * Inclusive whole-knot bands from 0 to 63 map to 0..11; anything above 63, any value between
	 * bands, and NaN all give 12.
	 */
	int setBFO() {

		if (TRUE_WIND_VELOCITY == 0) {
			tw_bfo = 0;
		}
		else if (TRUE_WIND_VELOCITY >= 1 && TRUE_WIND_VELOCITY <= 3) {
			tw_bfo = 1;
		} else if (TRUE_WIND_VELOCITY >= 4 && TRUE_WIND_VELOCITY <= 6) {
			tw_bfo = 2;
		} else if (TRUE_WIND_VELOCITY >= 7 && TRUE_WIND_VELOCITY <= 10) {
			tw_bfo = 3;
		} else if (TRUE_WIND_VELOCITY >= 11 && TRUE_WIND_VELOCITY <= 15) {
			tw_bfo = 4;
		} else if (TRUE_WIND_VELOCITY >= 16 && TRUE_WIND_VELOCITY <= 20) {
			tw_bfo = 5;
		} else if (TRUE_WIND_VELOCITY >= 21 && TRUE_WIND_VELOCITY <= 26) {
			tw_bfo = 6;
		} else if (TRUE_WIND_VELOCITY >= 27 && TRUE_WIND_VELOCITY <= 33) {
			tw_bfo = 7;
		} else if (TRUE_WIND_VELOCITY >= 34 && TRUE_WIND_VELOCITY <= 40) {
			tw_bfo = 8;
		} else if (TRUE_WIND_VELOCITY >= 41 && TRUE_WIND_VELOCITY <= 47) {
			tw_bfo = 9;
		} else if (TRUE_WIND_VELOCITY >= 48 && TRUE_WIND_VELOCITY <= 55) {
			tw_bfo = 10;
		} else if (TRUE_WIND_VELOCITY >= 56 && TRUE_WIND_VELOCITY <= 63) {
			tw_bfo = 11;
		} else {
			tw_bfo = 12;
		}

		return tw_bfo;

	}

	/**
	 * Clears the six inputs and the result through the activity's views; the numeric fields and
	 * the checked temperature unit keep their values.
	 */
	private void reset() {
		((EditText) getActivity().findViewById(R.id.wrelspd_name)).setText("");
		((EditText) getActivity().findViewById(R.id.wetair_temp)).setText("");
		((EditText) getActivity().findViewById(R.id.dryair_temp)).setText("");
		((TextView) getActivity().findViewById(R.id.wind_results)).setText("");
		((EditText) getActivity().findViewById(R.id.wreldirn_name)).setText("");
		((EditText) getActivity().findViewById(R.id.wvslcourse_name))
				.setText("");
		((EditText) getActivity().findViewById(R.id.wvslspd_name)).setText("");

	}

	void RHDP() {

		double b = 0, dair = 0, wair = 0;
		// A button must be checked, since its label decides the unit; only the exact label °F
		// triggers conversion, and any other label is computed as Celsius.
		int selectedId = tempunit.getCheckedRadioButtonId();
		unit = (RadioButton) getActivity().findViewById(selectedId);
		String temperature = unit.getText().toString().trim();

		dair = dryair;
		wair = wetair;
		if (temperature.equalsIgnoreCase("°F")) {
			dair = F2C(dryair);
			wair = F2C(wetair);

		}

		// b is the saturation value at the dry temperature and a first the one at the wet
		// temperature, both 6.108·e^(17.27T/(237.3+T)); a then loses a term proportional to the
		// dry-wet difference.
		b = Math.pow(2.718281828459045,
				(17.27 * (dair) / (237.3 + (dair)))) * 6.108;
		double a = Math.pow(2.718281828459045, (17.27 * (wair) / (237.3 + wair)))
				* 6.108;
		a = a - ((0.00115 * wair) + 1.0) * 0.00066 * (dair - wair) * 1013;

		// Equal readings of 20 give a = b, so humidity is 100 and the dew point comes back as 20,
		// because the next lines invert the exponential. If a drops to zero or below, Math.log
		// gives -Infinity or NaN.
		rel_hum = MathUtils.Round(((a / b) * 100), 2);
		a = Math.log(a / 6.108);
		double dp = (a / 17.27);
		dp = dp * 237.3 / (1 - dp);
		if (temperature.equalsIgnoreCase("°C")) {
			dew_pt = MathUtils.Round(dp, 2) + "\t" + temperature;

		} else if (temperature.equalsIgnoreCase("°F")) {

			dew_pt = MathUtils.Round(C2F(dp), 2) + "\t" + temperature;
		}

	}

	double C2F(double temperatureCelsius) {

		double temperatureFarenheit = ((9.0 / 5.0) * temperatureCelsius) + 32;

		return temperatureFarenheit;

	}

	double F2C(double temperatureFarenheit) {

		double temperatureCelcius = ((temperatureFarenheit - 32) / 9) * 5;

		return temperatureCelcius;

	}

	/**
	 * Inverse of calcTRUE, overwriting the apparent fields from TRUE_WIND_VELOCITY and TRUE_ANGLE:
	 * 22.36 kn at 116.57° with a 10 kn ship gives back 20 kn at 90°. Math.acos returns 0..180, so
	 * the side is not kept, and a zero apparent speed makes the angle NaN.
	 */
	public void calcAPP() {

		APP_WIND_VELOCITY = Math
				.sqrt((TRUE_WIND_VELOCITY * TRUE_WIND_VELOCITY)
						+ (SHIP_VELOCITY * SHIP_VELOCITY)
						+ (2 * TRUE_WIND_VELOCITY * SHIP_VELOCITY * Math
								.cos(Math.toRadians(TRUE_ANGLE))));
		APP_ANGLE = ((TRUE_WIND_VELOCITY * Math.cos(Math.toRadians(TRUE_ANGLE)) + SHIP_VELOCITY) / APP_WIND_VELOCITY);
		APP_ANGLE = Math.acos(APP_ANGLE);
		APP_ANGLE = Math.toDegrees(APP_ANGLE);

	}

	/**
	 * Law of cosines: 20 kn apparent at 90° with a 10 kn ship gives 22.36 kn at 116.6°. The sign
	 * of the relative direction restores the side (0 counts as starboard), and a zero true speed
	 * makes the angle NaN.
	 */
	public void calcTRUE() {

		TRUE_WIND_VELOCITY = Math
				.sqrt((APP_WIND_VELOCITY * APP_WIND_VELOCITY)
						+ (SHIP_VELOCITY * SHIP_VELOCITY)
						- (2 * APP_WIND_VELOCITY * SHIP_VELOCITY * Math
								.cos(Math.toRadians(APP_ANGLE))));
		TRUE_ANGLE = ((APP_WIND_VELOCITY * Math.cos(Math.toRadians(APP_ANGLE)) - SHIP_VELOCITY) / TRUE_WIND_VELOCITY);
		TRUE_ANGLE = Math.acos(TRUE_ANGLE);
		// The sign multiplies the angle in radians before conversion, so a negative relative input
		// yields a negative relative angle.
		TRUE_ANGLE = Math.toDegrees(TRUE_ANGLE
				* (APP_ANGLE_WITH_SIGN < 0 ? -1 : 1));

	}

	/**
	 * Only the 32 exact multiples of 11.25 from 0 to 348.75 match; 360, negatives or any other
	 * value return Error.
	 */
	private String setQdrnt(double d) {
		String direction = null;

		if (d == 0) {
			direction = "N";
		} else if (d == 11.25) {
			direction = "NxE";
		} else if (d == 22.5) {
			direction = "NNE";
		} else if (d == 33.75) {
			direction = "NExN";
		} else if (d == 45) {
			direction = "NE";
		} else if (d == 56.25) {
			direction = "NExE";
		} else if (d == 67.5) {
			direction = "ENE";
		} else if (d == 78.75) {
			direction = "ExN";
		} else if (d == 90) {
			direction = "E";
		} else if (d == 101.25) {
			direction = "ExS";
		} else if (d == 112.5) {
			direction = "ESE";
		} else if (d == 123.75) {
			direction = "SExE";
		} else if (d == 135) {
			direction = "SE";
		} else if (d == 146.25) {
			direction = "SExS";
		} else if (d == 157.5) {
			direction = "SSE";
		} else if (d == 168.75) {
			direction = "SxE";
		} else if (d == 180) {
			direction = "S";
		} else if (d == 191.25) {
			direction = "SxW";
		} else if (d == 202.5) {
			direction = "SSW";
		} else if (d == 213.75) {
			direction = "SWxS";
		} else if (d == 225) {
			direction = "SW";
		} else if (d == 236.25) {
			direction = "SWxW";
		} else if (d == 247.5) {
			direction = "WSW";
		} else if (d == 258.75) {
			direction = "WxS";
		} else if (d == 270) {
			direction = "W";
		} else if (d == 281.25) {
			direction = "WxN";
		} else if (d == 292.5) {
			direction = "WNW";
		} else if (d == 303.75) {
			direction = "NWxW";
		} else if (d == 315) {
			direction = "NW";
		} else if (d == 326.25) {
			direction = "NWxN";

		} else if (d == 337.5) {
			direction = "NNW";

		} else if (d == 348.75) {
			direction = "NxW";

		} else

		{
			direction = "Error";
		}

		return direction;
	}
}
