package math.utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.math.BigDecimal;

public class MathUtils
{
	
	/**
	 * Null or unparsable input, an empty string included, returns 0.0, so failure looks like a
	 * real zero; "45'" gives 45.0.
	 */
	public static double ToDouble(String input)
	{
		try
		{
			return Double.parseDouble(input.replaceAll("'", "").trim());
		}
		catch(Exception e)
		{
			return 0.0;
		}
	}
	
	public static int ToInteger(String input)
	{
		try
		{
			return Integer.parseInt(input.replaceAll("'", "").trim());
		}
		catch(Exception e)
		{
			return 0;
		}
	}
	
	/**
	 * Works from the exact binary value, so 2.675 rounds to 2.67 at two places; NaN or infinity
	 * make the constructor throw and give 0.0.
	 */
	public static double Round(double d,int places)
	{
		BigDecimal rounded;
		try
		{
			rounded=new BigDecimal(d);
		}
		catch (NumberFormatException ex)
		{
			rounded=BigDecimal.ZERO;
		}
		return rounded.setScale(places,BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	/**
	 * Goes through the decimal string instead, so 2.675 rounds to 2.68.
	 */
	public static double RoundTo(double d,int places)
	{
		BigDecimal rounded;
		try
		{
			rounded=new BigDecimal(""+d);
		}
		catch(NumberFormatException ex) 
		{
			rounded=BigDecimal.ZERO;
		}
		return rounded.setScale(places,BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * Rounds to whole degrees and pads to three digits: 5.4 gives "005", 45.6 gives "046".
	 */
	public static String DegNotation(double n)
	{
		String result="";
		result=Integer.toString((int)Math.round(n));
		int sz=result.length();
		if (sz>2)
			return result;
		else if (sz>1)
			return "0"+result;
		else
			return "00"+result;
	}
	
	public static double SIN(double D)
	{
		return Math.sin(Math.toRadians(D));
	}
	
	public static double COS(double D)
	{
		return Math.cos(Math.toRadians(D));
	}
	
	public static double TAN(double D)
	{
		return Math.tan(Math.toRadians(D));
	}
	
	/**
	 * Uses the fractional part of a turn: 370 gives 10 and -30 gives 330, while 0 and -360 give
	 * 360.
	 */
	public static double MOD(double x)
	{
		double r=0.0d;
		double a=0.0d; 
		a=Math.abs(x)/360.0d;
		r=(a-(int)a)*360.0;
		if (x>0.0d)
			return r;
		else
			return (360.0-r);
	}
	
	public static double rads=Math.PI/180;
	public static final String DEG="\u00B0";//(char)0x00B0
	
	/**
	 * Only positive values are east, so 0 prints W; degrees pad to three digits and minutes,
	 * rounded to r places, get a leading 0 below 10: -122.25 with r 1 gives "122°15.0' W".
	 */
	public static String LongDMS(double la,int r)
	{
		String sign="E";
	    if(la>0.0)sign="E"; else sign="W";
	    int Degiee=(int)Math.abs(la);
	    String Degstring;
	    if(Degiee<10)Degstring="00"+Degiee;
	    else if (Degiee<100)Degstring="0"+Degiee;
	    else Degstring=""+Degiee;
	    
	    double minMin=(Math.abs(la)-Degiee)*60;
	    minMin=Round(minMin, r);
	    String MinMinstring;
	    
	    if(minMin<10.0)MinMinstring="0"+minMin;
	    else MinMinstring=""+minMin;
		
		return Degstring+DEG+MinMinstring+"' "+sign;
	}
	/**
	 * Same layout with two-digit degrees and N only above zero: 12.5 with r 1 gives "12°30.0' N".
	 */
	public static String LatDMS(double la,int r)
	{
	    String sign="N";
	    if(la>0.0)sign="N"; else sign="S";
	    int Degiee=(int)Math.abs(la);
	    String Degstring=Degiee+"";
	    if(Degiee<10)Degstring="0"+Degiee;
	    double minMin=(Math.abs(la)-Degiee)*60;
	    minMin=Round(minMin, r);
	    String MinMinstring="";
	    if(minMin<10.0)MinMinstring="0"+minMin;
	    else MinMinstring=""+minMin;
		
		return Degstring+DEG+MinMinstring+"' "+sign;
	}
	/**
	 * Unsigned, minutes to one place; a negative angle prints as its absolute value.
	 */
	public static String LhaDMS(double la)
	{
       double de=la;
	    int Degiee=(int)Math.abs(de);
	    String Degstring=Degiee+"";
	    if(Degiee<10)Degstring="0"+Degiee;
	    double minMin=(Math.abs(de)-Degiee)*60;
	    minMin=Round(minMin, 1);
	    String MinMinstring="";
	    if(minMin<10.0)MinMinstring="0"+minMin;
	    else MinMinstring=""+minMin;
		return Degstring+DEG+MinMinstring+"' ";
	}
	
	
	/**
	 * v must be an EditText or the cast throws.
	 */
	public static double latconvert(View v,Button b)
	{
		String s=((EditText)v).getText().toString().trim();
		if(s.length()<1)return 0.0;
		String h=b.getText().toString().trim(); 
		int inpr=1;
		if(h.equalsIgnoreCase("N")){inpr=1;}else{inpr=-1;}
		double keyin=0.0d;
		// Degrees are the first two characters and minutes start at index 3. "12°30.5'" with N
		// gives 12.50833333, and "12" alone 12. Button text other than N makes the result negative,
		// and a single character returns 0.
		if(s.length()>1)
		{
		 String deg=s.substring(0,2);
		 String mm=s.substring(Math.min(3,s.length())).replaceAll("'","").trim();
		 keyin=MathUtils.ToDouble(deg)+(MathUtils.ToDouble(mm)/60);
		 keyin=MathUtils.Round(keyin, 8);
		 return keyin*inpr;
		}
		return keyin;
	}
	
	public static double longconvert(View v,Button b)
	{
		String s=((EditText)v).getText().toString().trim();
		if(s.length()<1)return 0.0;
		String h=b.getText().toString().trim(); 
		int inpr=1;
		// Any button text other than E, case ignored, gives a negative result.
		if(h.equalsIgnoreCase("E")){inpr=1;}else{inpr=-1;}
		double keyin=0.0d;
		if(s.length()>1)
		{
		 // Three degree digits, with minutes from index 4: "122°15.0'" with E gives 122.25, and
		 // "12" alone 12.
		 String deg=s.substring(0,Math.min(3,s.length()));
		 String mm=s.substring(Math.min(4,s.length())).replaceAll("'","").trim();
		 keyin=MathUtils.ToDouble(deg)+(MathUtils.ToDouble(mm)/60);
		 keyin=MathUtils.Round(keyin, 8);
		 return keyin*inpr;
		}
		return keyin;
	}
	
}
