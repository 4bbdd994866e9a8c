package com.evnolia.celestial;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evnolia.TimeTextWatcher;

class TimeDialogOkListener
  implements View.OnClickListener
{
  /**
   * The opener gives access to the activity fields that onClick writes.
   */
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
    // The cast drops any fractional part of the parsed value.
    this.opener.activity.utcHours = ((int)this.opener.activity.parseNumber(this.hoursField.getText().toString().trim()));
    this.opener.activity.utcMinutes = ((int)this.opener.activity.parseNumber(this.minutesField.getText().toString().trim()));
    this.opener.activity.utcSeconds = ((int)this.opener.activity.parseNumber(this.secondsField.getText().toString().trim()));
    this.opener.activity.timeText.removeTextChangedListener(new TimeTextWatcher(this.opener.activity.timeText, 6));
    // two-digit hh:mm:ss
    String hours = (this.opener.activity.utcHours < 10 ? "0" : "") + this.hoursField.getText().toString();
    // The pad is chosen from the parsed value, but the field text is appended as typed. For
    // example, "5" becomes "05".
    String minutes = (this.opener.activity.utcMinutes < 10 ? "0" : "") + this.minutesField.getText().toString();
    String seconds = (this.opener.activity.utcSeconds < 10 ? "0" : "") + this.secondsField.getText().toString();
    this.opener.activity.timeText.setText(hours + ":" + minutes + ":" + seconds);
    // Dismissed only after timeText and the three utc fields are set.
    this.dialog.dismiss();
  }
}
