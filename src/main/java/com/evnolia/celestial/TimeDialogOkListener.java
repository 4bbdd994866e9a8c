package com.evnolia.celestial;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evnolia.TimeTextWatcher;

class TimeDialogOkListener
  implements View.OnClickListener
{
  final SetUtcClickListener opener;
  final EditText hoursField;
  final EditText minutesField;
  final EditText secondsField;
  final Dialog dialog;

  TimeDialogOkListener(SetUtcClickListener listener, EditText hours, EditText minutes, EditText seconds, Dialog timeDialog)
  {
    this.opener = listener;
    this.hoursField = hours;
    this.minutesField = minutes;
    this.secondsField = seconds;
    this.dialog = timeDialog;
  }
  
  @Override
  public void onClick(View view)
  {
    // The cast truncates toward zero, so a parsed 12.9 is stored as 12.
    AstroNew.hours = ((int)AstroNew.ToDouble(this.hoursField.getText().toString().trim()));
    AstroNew.minutes = ((int)AstroNew.ToDouble(this.minutesField.getText().toString().trim()));
    AstroNew.seconds = ((int)AstroNew.ToDouble(this.secondsField.getText().toString().trim()));
    AstroNew.astrotime.removeTextChangedListener(new TimeTextWatcher(AstroNew.astrotime, 6));
    // two-digit hh:mm:ss
    String hours = (AstroNew.hours < 10 ? "0" : "") + this.hoursField.getText().toString();
    String minutes = (AstroNew.minutes < 10 ? "0" : "") + this.minutesField.getText().toString();
    String seconds = (AstroNew.seconds < 10 ? "0" : "") + this.secondsField.getText().toString();
    AstroNew.astrotime.setText(hours + ":" + minutes + ":" + seconds);
    // Dismissed only after timeText and the three time fields are set.
    this.dialog.dismiss();
  }
}
