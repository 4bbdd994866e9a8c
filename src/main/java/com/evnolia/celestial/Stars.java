/*
 * Computes the apparent sidereal hour angle or declination of a catalogue star chosen in a
 * Spinner, and writes degree values as degrees, minutes and seconds into EditText fields.
 * StarsCalc reads a fixed-width row of J2000 data and applies proper motion. It converts the
 * position to ecliptic coordinates and precesses it, then adds annual parallax, nutation in
 * longitude from nutationlong and annual aberration. Finally it converts back to equatorial
 * coordinates with the obliquity from ecliptic. MOD keeps the angles used along the way in 0..360,
 * and latdms and longdms share htimer, mtimer and stimer to split a value into whole degrees,
 * whole minutes and seconds.
 */
package com.evnolia.celestial;

import android.widget.EditText;
import android.widget.Spinner;

import math.utils.MathUtils;

@SuppressWarnings("ALL")
public class Stars 
{
  protected Spinner starname;
  protected static double rads=0.017453292519943295; /* degrees to radians */
  /**
   * Aberration constant in arcseconds; StarsCalc turns it into radians with rads/3600.
   */
  protected static double kappa=20.49552 ;
  protected static EditText hourName;
  protected static EditText minuteName;
  protected static EditText secondName;
  protected static EditText yearName;
  protected static EditText monthName;
  protected static EditText dayName;
  protected static EditText temp;
  protected static EditText dsexalt;
  protected static EditText latdegName;
  protected static EditText latminName;
  protected static EditText latsecName;
  protected static EditText latsignName;
  protected static EditText longdegName;
  
  
  /**
   * Returns the nutation in longitude in degrees for the time argument tee: the four periodic
   * terms are in arcseconds, so their sum is divided by 3600. The three angles are reduced with
   * MOD before their sines are taken, and MathUtils.SIN is called here with degree arguments.
   */
  static double nutationlong (double tee)
  {
  double   omega=125.04452-1934.136261*tee+0.0020708*tee*tee+tee*tee*tee/450000;
  double   L=280.4665+36000.7698*tee; /*the longitude of the Sun*/
  double   lprime=218.3165+481267.8813*tee;/*the longitude of the Moon*/
  omega=MOD(omega);
  L=MOD(L);
  lprime=MOD(lprime);
  double deltapsi=(-17.2*MathUtils.SIN(omega)-1.32*MathUtils.SIN(2*L)-0.23*MathUtils.SIN(2*lprime)+0.21*MathUtils.SIN(2*omega))/3600;
  return deltapsi;
  }
  
  /**
   * Reduces an angle in degrees into the 0..360 range using the fractional part of |num|/360. For
   * positive input that fraction times 360 is the answer, so 400 gives 40. Otherwise it is
   * subtracted from 360, so -30 gives 330. Zero, or any negative whole multiple of 360, comes back
   * as 360 rather than 0, which points the same way for the trig calls that follow.
   */
  static double MOD(double num)
  {
      double n=Math.abs(num)/360;
      n=(n-(int)n)*360;
      if (num>0) return n; else return 360.0-n;
  }
  
  /**
   * Returns the true obliquity in degrees. It starts from the mean obliquity polynomial in tee,
   * whose arcsecond coefficients are divided by 3600, and adds four cosine terms in arcseconds
   * built from the same reduced angles as nutationlong.
   */
  static double ecliptic(double tee)
  {
  double   omega=125.04452-1934.136261*tee+0.0020708*tee*tee+tee*tee*tee/450000;
  double   L=280.4665+36000.7698*tee; /*the longitude of the Sun*/
  double   lprime=218.3165+481267.8813*tee;/*the longitude of the Moon*/
  omega=MOD(omega);
  L=MOD(L);
  lprime=MOD(lprime);
  double    epsnot=23.4392911111111-46.8150*tee/3600-0.00059*tee*tee/3600+0.001813*tee*tee*tee/3600;
  double eps=epsnot+(9.2*MathUtils.COS(omega)+0.57*MathUtils.COS(2*L)+0.1*MathUtils.COS(2*lprime)-0.09*MathUtils.COS(2*omega))/3600;
  return eps;
  }
  
  /**
   * Returns the sidereal hour angle in degrees when flag is 1 and the declination in degrees for
   * any other flag. T is used as centuries, because the per-century proper motions are multiplied
   * by it directly. The row is picked by the spinner's selected position, so spinner entries and
   * table rows must stay in the same order; a position past the last row, or -1, throws
   * ArrayIndexOutOfBoundsException.
   */
  public static double StarsCalc(Spinner star,double T,int flag)
  {
  int index=star.getSelectedItemPosition();
  // Rows are parsed by character position, not by splitting on spaces, so every field must keep
  // its columns: RA in 0..12, Dec in 14..27, RA motion in 29..36, Dec motion in 38..46 and
  // parallax in 49..54.
  String data[]  = new String[]{
      // RA (h), Dec (deg), proper motion RA (s per century), proper motion Dec (arcsec per century), parallax (arcsec)
          " 0.0000000000 -00.0000000000  -0.0000    0.0000  0.0000",
          " 0.0000000000 -00.0000000000  -0.0000    0.0000  0.0000", 
          " 0.0000000000 -00.0000000000  -0.0000    0.0000  0.0000",
          " 0.0000000000 -00.0000000000  -0.0000    0.0000  0.0000",
          " 0.0000000000 -00.0000000000  -0.0000    0.0000  0.0000",
          " 0.0000000000 -00.0000000000  -0.0000    0.0000  0.0000",
          " 0.0000000000 -00.0000000000  -0.0000    0.0000  0.0000",
          " 0.0000000000 -00.0000000000  -0.0000    0.0000  0.0000",
          " 2.9710266670 -40.3047138890  -0.3910    1.9400  0.0280",
          " 1.6285700000 -57.2367166670   1.1730   -3.4700  0.0230",
          "12.4432975000 -63.0990500000  -0.5240   -1.2100  0.0000",
          " 6.9770966670 -28.9720833330   0.0310    0.2800  0.0000",
          " 4.5986769440  16.5092750000   0.4390  -18.9700  0.0480",
          "12.9004855560  55.9598527780   1.3280   -0.5800  0.0090",
          "13.7923427780  49.3133194440  -1.2490   -1.0900  0.0350",
          "22.1372222220 -46.9609972220   1.2590  -15.1000  0.0510",
          " 5.6035580560  -1.2019500000   0.0060   -0.2400  0.0000",
          " 9.4597908330  -8.6586527780  -0.0930    3.2800  0.0170",
          "15.5781322220  26.7147055560   0.9060   -8.8600  0.0430",
          " 0.1397958330  29.0904388890   1.0390  -16.3300  0.0240",
          "19.8463894440   8.8683416670   3.6290   38.6300  0.1981",
          " 0.4380638890 -42.3060583330   1.8330  -39.5700  0.0350",
          "16.4901219440 -26.4319861110  -0.0710   -2.0300  0.0190",
          "14.2610213890  19.1824194440  -7.7140 -199.8400  0.0900",
          "16.8110747220 -69.0277277780   0.2600   -3.4000  0.0240",
          " 8.3752313890 -59.5095861110  -0.3460    1.4400  0.0000",
          " 5.4188491670   6.3496500000  -0.0590   -1.3900  0.0260",
          " 5.9195297220   7.4070416670   0.1730    0.8700  0.0050",
          " 6.3991997220 -52.6956944440   0.2450    2.0700  0.0180",
          " 5.2781536110  45.9980277780   0.7280  -42.4700  0.0730",
          "20.6905325000  45.2803638890   0.0270    0.2300  0.0000",
          "11.8176611110  14.5720416670  -3.4220  -11.4100  0.0760",
          " 0.7264922220 -17.9866166670   1.6370    3.2500  0.0570",
          "11.0621294440  61.7508944440  -1.6750   -6.6500  0.0310",
          " 5.4381975000  28.6074083330   0.1690  -17.5100  0.0180",
          "17.9434352780  51.4889472220  -0.0810   -1.9400  0.0170",
          "21.7364344440   9.8749777780   0.2070   -0.0600  0.0060",
          "22.9608486110 -29.6222500000   2.5510  -16.4700  0.1440",
          "12.5194247220 -57.1131944440   0.2850  -26.2300  0.0000",
          "12.2634350000 -17.5419361110  -1.1240    2.3300  0.0000",
          "14.0637244440 -60.3729972220  -0.4260   -1.9300  0.0160",
          " 2.1195563890  23.4624055560   1.3830  -14.8300  0.0430",
          "18.4028686110 -34.3846472220  -0.3090  -12.4100  0.0150",
          "14.8450961110  74.1554944440  -0.7630    1.2200  0.0310",
          "23.0793494440  15.2052500000   0.4360   -4.2500  0.0300",
          " 3.0379925000   4.0897027780  -0.0630   -7.8000  0.0090",
          "14.1113752780 -36.3700083330  -4.2930  -51.9000  0.0590",
          " 9.2199880560 -69.7172083330  -3.1080   10.7800  0.0380",
          " 3.4053791670  49.8612055560   0.2460   -2.4600  0.0290",
          "18.9210900000 -26.2967305560   0.0990   -5.4200  0.0000",
          "20.4274588890 -56.7351055560   0.0820   -8.9100  0.0000",
          " 2.5301955560  89.2640888890  19.8770   -1.520   0.0070",
          " 7.7552627780  28.0261833330  -4.7400   -4.5900  0.0930",
          " 7.6550313890   5.2250166670  -4.7550 -102.2900  0.2880",
          "17.5822433330  12.5600388890   0.8220  -22.6400  0.0560",
          "10.1395319440  11.9671916670  -1.6930    0.6400  0.0390",
          " 5.2422966670  -8.2016611110   0.0030   -0.1300  0.0130",
          "14.6599680560 -60.8354000000 -49.8260   69.9300  0.7516",
          "17.1729669440 -15.7249194400   0.2600    9.5000  0.0520",
          " 0.6751250000  56.5373500000   0.6360   -3.1900  0.0160",
          "17.5601483330 -37.1038111110  -0.0110   -2.9200  0.0000",
          " 6.7524641670 -16.7161083330  -3.8470 -120.5300  0.3751",
          "13.4198852780 -11.1613083330  -0.2780   -2.8300  0.0210",
          " 9.1332711110 -43.4326055560  -0.1720    1.2700  0.0150",
          "18.6156477780  38.7836583330   1.7260   28.6100  0.1230",
          "14.8479758330 -16.0417833330  -0.7340   -6.6800  0.0490",};
  // The equation of centre on the next line adds three sine terms of this mean anomaly to the mean
  // longitude. The resulting true longitude is what the parallax and aberration steps use.
  double sunmas=35999.0503*T+357.5291-0.0001559*T*T-0.00000048*T*T*T; /* mean anomaly of Sun in deg.          */
  double sunlong=MOD(36000.76983*T+280.46645+0.0003032*T*T+((1.914600-0.004817*T-0.000014*T*T)*MathUtils.SIN(sunmas)+(0.019993-0.000101*T)*MathUtils.SIN(2*sunmas)+0.000290*MathUtils.SIN(3*sunmas))); /* true longitude of the Sun, 0 to 360 degree */
  String ra=data[index].substring(0,13);
  String dec=data[index].substring(14,28);
  String pmra=data[index].substring(29,37);
  String pmdec=data[index].substring(38,47);
  String plx=data[index].substring(49,55);
  double ra0=MathUtils.ToDouble(ra)*15.0;             /* RA in degrees                               */
  double dec0=MathUtils.ToDouble(dec);
  // The RA motion, in seconds of time per century, becomes degrees per century by 15/3600, so a
  // value of 1.0 gives about 0.0041667 degrees per century.
  double pmRA=MathUtils.ToDouble(pmra)*15.0/3600.0;   /* proper motion in degrees                    */
  double pmDec=MathUtils.ToDouble(pmdec)/3600.0;
  double parallax=MathUtils.ToDouble(plx)/3600.0;
  double T2=T*T;
  double T3=T2*T;
  // Proper motion is applied linearly: with T = 0.5, a Dec motion of -18.97 arcsec per century
  // moves dec0 by -0.0052694 * 0.5, about -0.0026347 degrees.
  ra0=ra0+pmRA*T;
  dec0=dec0+pmDec*T;
  /* J2000 equatorial to ecliptic coordinates, in radians */
  double lambda0=Math.atan2(MathUtils.SIN(ra0)*MathUtils.COS(23.439291111)+MathUtils.TAN(dec0)*MathUtils.SIN(23.439291111),MathUtils.COS(ra0));
  double beta0=Math.asin(MathUtils.SIN(dec0)*MathUtils.COS(23.439291111)-MathUtils.COS(dec0)*MathUtils.SIN(23.439291111)*MathUtils.SIN(ra0));
  /* precession of the ecliptic coordinates */
  double eta=(47.0029*T-0.03302*T2+6e-05*T3)*rads/3600.0;
  double bigpi=(174.876384-(869.8089*T+0.03536*T2)/3600.0)*rads;
  double p=(5029.0966*T+1.11113*T2-T3*6e-07)*rads/3600.0;
  double coseb=Math.cos(eta)*Math.cos(beta0);
  double dpi=bigpi-lambda0;
  double bigA=coseb*Math.sin(dpi)-Math.sin(eta)*Math.sin(beta0);
  double bigB=Math.cos(beta0)*Math.cos(dpi);
  double bigC=Math.cos(eta)*Math.sin(beta0)+Math.sin(eta)*Math.cos(beta0)*Math.sin(dpi);
  // Adding p and bigpi back to the atan2 angle gives the precessed longitude. beta comes from
  // asin, so it stays within -pi/2..pi/2.
  double lambda=p+bigpi-Math.atan2(bigA,bigB);
  double beta=Math.asin(bigC);
  /* annual parallax */
  double dlambda=rads*parallax*Math.sin(rads*sunlong-lambda)/Math.cos(beta);
  double betap=beta+-rads*parallax*Math.sin(beta)*Math.cos(rads*sunlong-lambda);
  double ecl=ecliptic(T);                      /*            obliquity                 */
  double nut=nutationlong(T);                  /* correction term                             */
  // Nutation is added to longitude only; its effect on obliquity reaches the result through ecl in
  // the final conversion.
  double lambdap=lambda+dlambda+rads*nut;
  /* annual aberration */
  double k=rads*kappa/3600.0;
  double perihelion=rads*(1.71953*T+102.93735+0.00046*T2);
  double ecc=0.016708617-T*4.2037e-05-T2*1.236e-07; /* eccentricity of the Earth orbit          */
  double dperi=perihelion-lambdap;
  // Both aberration deltas are computed from the same lambdap and betap before either is updated,
  // so dlat does not see the longitude shift. Each delta combines a circular term from the Sun's
  // longitude with an eccentricity term from the perihelion longitude.
  double dlong=(ecc*k*Math.cos(dperi)-Math.cos(rads*sunlong-lambdap)*k)/Math.cos(betap);
  double dlat=-k*Math.sin(betap)*(Math.sin(rads*sunlong-lambdap)-ecc*Math.sin(dperi));
  lambdap=lambdap+dlong;
  betap=betap+dlat;
  /* ecliptic to equatorial coordinates */
  double RA=Math.atan2(Math.sin(lambdap)*MathUtils.COS(ecl)-Math.tan(betap)*MathUtils.SIN(ecl),Math.cos(lambdap));
  double ddec=Math.asin(Math.sin(betap)*MathUtils.COS(ecl)+Math.cos(betap)*MathUtils.SIN(ecl)*Math.sin(lambdap));
  // RA/rads is in degrees, so 360 minus it falls in 180..540, and MOD brings it back into range:
  // an RA of -90 degrees gives 450, then 90.
  double sha=MOD(360.0-RA/rads);
  ddec=ddec/rads;
  if (flag==1)                                 /* sidereal hour angle                         */
  return (sha);
  else
  return (ddec);
  }
  
  /**
   * Whole units of the absolute value, so the sign is dropped: -12.75 gives 12. mtimer and stimer
   * subtract this to get the fraction.
   */
  static int htimer(double sune)
  {
      return ((int)(Math.abs(sune)));
  }
  
  /**
   * Whole minutes of the fractional part: for 1.2625, 0.2625 * 60 = 15.75, which gives 15.
   */
  static int mtimer(double sune)
  {
      return ((int)((Math.abs(sune)-htimer(sune))*60.0));
  }
  
  /**
   * The fraction left after the whole minutes is multiplied by 60 and passed to MathUtils.RoundTo
   * with 1; for 1.2625 the remaining 0.75 minute gives 45.
   */
  static double stimer(double sune)
  {
      double n=(Math.abs(sune)-htimer(sune))*60.0;
      return MathUtils.RoundTo((n-(int)n)*60.0,1);
  }
  
  /**
   * Since every part comes from the absolute value, only the hemisphere letter carries the sign.
   * Positive values get N, while zero and negative values get S.
   */
  static void latdms(double sune,EditText answer )
  {
      int degrees,mins;
      double secs;
      double sign;
      String s;
      

      degrees=htimer(sune);
      mins=mtimer(sune);
      secs=stimer(sune);
      s=" ";
      s=s+degrees+"\u00b0"+mins+"'"+secs+"''";
      sign= Math.signum(sune);
      if (sune>0)
      answer.setText(s+"N");
      else
      answer.setText(s+"S");
      
  }
  
  /**
   * Writes the same degree, minute and second text as latdms but adds no letter on either branch,
   * so the sign of sune does not appear in the text.
   */
  static void longdms(double sune,EditText answer)
  {
      int degrees,mins;
      double secs;
      double sign;

      degrees=htimer(sune);
      mins=mtimer(sune);
      secs=stimer(sune);
      String s=" ";
      s=s+degrees+"\u00b0"+mins+"'"+secs+"''";
      sign=Math.signum(sune);
      if (sune>0)
      answer.setText(s);
      else
      answer.setText(s);
      
  }
}
