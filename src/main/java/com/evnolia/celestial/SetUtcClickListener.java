/*
 * Opens a dialog prefilled with the current UTC time, found by subtracting the default time zone's
 * offset from the local clock, and wires its plus, minus and OK buttons. Each step listener gets
 * this object and the one field it edits. TimeDialogOkListener gets all three fields and the
 * dialog so it can write the time back and close it. The zone read here is also stored in the
 * activity's tz field.
 */
package com.evnolia.celestial;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evnolia.R;
import com.evnolia.TimeTextWatcher;

import java.util.Calendar;
import java.util.TimeZone;

class SetUtcClickListener
  implements View.OnClickListener
{
  final AstroNew activity;

  SetUtcClickListener(AstroNew astroTimeActivity)
  {
    this.activity = astroTimeActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    AstroNew.astrotime.removeTextChangedListener(new TimeTextWatcher(AstroNew.astrotime, 6));
    Dialog dialog = new Dialog(this.activity.getActivity());
    dialog.setContentView(R.layout.astrotimedialog);
    dialog.setTitle("Set UTC");
    Calendar calendar = Calendar.getInstance();
    // The seconds carry over unchanged.
    int localHour = calendar.get(Calendar.HOUR_OF_DAY);
    int localMinute = calendar.get(Calendar.MINUTE);
    int second = calendar.get(Calendar.SECOND);
    this.activity.tz = TimeZone.getDefault();
    // The offset on the current date includes daylight saving time while it is in effect. An
    // offset of +5.5 h gives offsetHours 5 and offsetMinutes 30; -3.5 h gives -3 and -30.
    double offset = this.activity.tz.getOffset(calendar.getTimeInMillis()) / 3600000.0D;
    int offsetHours = (int)offset;
    int offsetMinutes = (int)((offset - offsetHours) * 60.0D);
    // Example for +5.5 h at 02:15 local: hour 2-5 = -3 wraps to 21, and minute 15-30 = -15 borrows
    // to give 20:45. For -3.5 h at 22:50: hour 25 and minute 80 carry to 26:20, which the final
    // modulo turns into 02:20.
    int hour = localHour - offsetHours;
    if (hour < 0) {
      hour += 24;
    }
    int minute = localMinute - offsetMinutes;
    if (minute < 0)
    {
      // A borrow can turn hour 0 into -1, which the final modulo brings back to 23.
      hour--;
      minute += 60;
    }
    if (minute >= 60)
    {
      hour++;
      minute -= 60;
    }
    // keep the hour within 0..23
    hour = (hour + 24) % 24;
    EditText hoursField = (EditText)dialog.findViewById(R.id.hSpinner);
    EditText minutesField = (EditText)dialog.findViewById(R.id.mSpinner);
    EditText secondsField = (EditText)dialog.findViewById(R.id.sSpinner);
    hoursField.setText("" + hour);
    minutesField.setText("" + minute);
    secondsField.setText("" + second);
    Button plusHour = (Button)dialog.findViewById(R.id.plus1);
    Button plusMinute = (Button)dialog.findViewById(R.id.plus2);
    Button plusSecond = (Button)dialog.findViewById(R.id.plus3);
    Button minusHour = (Button)dialog.findViewById(R.id.minus1);
    Button minusMinute = (Button)dialog.findViewById(R.id.minus2);
    Button minusSecond = (Button)dialog.findViewById(R.id.minus3);
    plusHour.setOnClickListener(new HourIncrementListener(this, hoursField));
    plusMinute.setOnClickListener(new MinuteIncrementListener(this, minutesField));
    plusSecond.setOnClickListener(new MinuteRollListener(this, secondsField));
    minusHour.setOnClickListener(new HourDecrementListener(this, hoursField));
    minusMinute.setOnClickListener(new MinuteDecrementListener(this, minutesField));
    minusSecond.setOnClickListener(new MinuteDecrementListener2(this, secondsField));
    ((Button)dialog.findViewById(R.id.dialogbutton)).setOnClickListener(new TimeDialogOkListener(this, hoursField, minutesField, secondsField, dialog));
    dialog.show();
  }
}
