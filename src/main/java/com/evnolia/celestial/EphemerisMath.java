/*
 * Computes the Moon's apparent longitude, latitude, distance, declination and sidereal hour angle,
 * a lunar altitude corrected for dip, refraction, parallax and semidiameter, and apparent sidereal
 * time from a calendar date and time, with angles in degrees. The date-based methods take day,
 * month, year, hours, minutes and seconds and each rebuild their own time argument through
 * julianDay and julianCenturies, so nothing is cached between calls and they need no call order.
 * Fundamental arguments feed the periodic series in moonLongitude, moonLatitude and moonDistance,
 * whose results combine with trueObliquity into equatorial coordinates, parallax and semidiameter.
 */
package com.evnolia.celestial;

import android.widget.Spinner;
import common.angle.AngleFormat;

public class EphemerisMath
{
  /**
   * Degrees-to-radians multiplier (π/180); the class divides by it to turn Math.asin and
   * Math.atan2 results back into degrees, and multiplies by it before Math.tan in lunarAltitude.
   */
  protected static double DEG_TO_RAD = 0.017453292519943295D;
  /**
   * Evaluated once when the class is initialised; because neither field is final, assigning
   * DEG_TO_RAD later would not change this value.
   */
  protected static double TWO_DEG_TO_RAD = 2.0D * DEG_TO_RAD;

  /**
   * Returns seconds, which julianDay divides by 86400 to add as a fraction of a day. The month is
   * taken at its middle, so y is a decimal year: month 1 of year 2000 gives y = 2000 + 0.5/12 ≈
   * 2000.0417, t ≈ 0.0417 and dt ≈ 63.86 + 0.3345 × 0.0417 ≈ 63.87 from the first polynomial.
   */
  public static double deltaT(double month, double year)
  {
    double y = year + (month - 0.5D) / 12.0D;
    double dt = 0.0D;
    double t = y - 2000.0D;

    double index1 = 1986.0D;
    double index2 = 2005.0D;

    // Each range is open below and closed above, so y = 2005.0 still takes the fifth-degree
    // polynomial, while y ≤ 1986 and y > 2050 fall through to the parabola further down.
    if ((y > index1) && (y <= index2))
    {
      dt = 63.860000000000003D + 0.33450000000000002D * t - 0.060374000000000003D * Math.pow(t, 2.0D) + 0.0017275D * Math.pow(t, 3.0D) + 0.00065181400000000002D * Math.pow(t, 4.0D) + 2.373599E-005D * Math.pow(t, 5.0D);
    }
    else
    {
      index1 = 2005.0D;
      index2 = 2050.0D;
      if ((y > index1) && (y <= index2))
      {
        dt = 62.920000000000002D + 0.32217000000000001D * t + 0.005589D * Math.pow(t, 2.0D);
      }
      else
      {
        // Reached for every y outside (1986, 2050]; it uses y directly and ignores t.
        dt = -20.0D + 32.0D * Math.pow((y - 1820.0D) / 100.0D, 2.0D) - 0.5628D * (2150.0D - y);
      }
    }

    return dt;
  }

  /**
   * Angle 119.75° + 131.849°·T, normalized. moonLongitude stores it in its local A3 for the 3958
   * sine term and moonLatitude in A3 for the two 175 terms in A3 − F and A3 + F, so the local
   * names do not match the method name.
   */
  static double auxiliaryArgumentC(double day, double month, double year, double hrs, double min, double sec)
  {
    double t = julianCenturies(day, month, year, hrs, min, sec);
    return AngleFormat.normalizeDegrees(119.75D + 131.849D * t);
  }

  // Observed altitude corrected for dip, refraction, parallax and semidiameter ("moonLL" adds the semidiameter).
  public static double lunarAltitude(double day, double month, double year, double hrs, double min, double sec, double altitude, double ht, Spinner S, double temp, double press)
  {
    double height = ht;
    double pressure = press;
    double temperature = temp;

    double h0 = 0.0D;
    double hs = 0.0D;
    double p = 0.0D;
    double r = 0.0D;

    // A pressure of exactly 0 counts as no entry and becomes 1010, so p = 1 by default; p scales
    // refraction linearly, e.g. 1030 gives p ≈ 1.0198.
    if (pressure == 0.0D)
      pressure = 1010.0D;
    p = pressure / 1010.0D;

    // A temperature of exactly 0 is likewise replaced by 10, so a real reading of 0 is computed as
    // 10. t = 283/(temperature + 273) equals 1 at 10 and falls as temperature rises, shrinking
    // refraction.
    if (temperature == 0.0D)
      temperature = 10.0D;
    double t = 283.0D / (temperature + 273.0D);

    double hp = 0.0D;
    // Dip grows with the square root of ht: ht = 4 gives hd = 0.0293 × 2 = 0.0586°. A negative ht
    // makes Math.sqrt return NaN, which carries through to the result.
    double hd = 0.0293D * Math.sqrt(height);
    // altitude is the measured altitude. Dip is subtracted first, because
    // refraction and parallax below are both evaluated at this dip-corrected hp. Since hp starts
    // at 0, this is altitude - hd.
    hp = altitude + hp - hd;

    // Refraction is evaluated at the slightly raised angle hf and scaled by p and t. For hp = 30°
    // with default pressure and temperature, hf = 30 + 7.32/34.32 ≈ 30.213°, tan hf ≈ 0.5823 and r
    // ≈ 0.0167/0.5823 ≈ 0.0287°.
    double hf = hp + 7.3199999999999996D / (4.3200000000000003D + hp);
    r = 0.016699999999999998D / Math.tan(hf * DEG_TO_RAD) * p * t;

    // mr is about 15.5 at mean distance; dividing by 60 brings it to the degree scale of hp, and
    // flooring keeps 8 decimals, e.g. 15.5183 gives hs ≈ 0.25864°.
    double mr = moonSemidiameter(day, month, year, hrs, min, sec);
    hs = truncate(mr / 60.0D, 8);

    // The spinner must have a selected item; its text picks the sign of the semidiameter below.
    String TYPE = S.getSelectedItem().toString();

    // Horizontal parallax in degrees; the parallax in altitude used below is this times cos hp
    // floored to 3 decimals, e.g. 0.9492 × cos 30° ≈ 0.8221 becomes 0.822.
    double hp_true = horizontalParallax(day, month, year, hrs, min, sec);

    // Only a label equal to moonLL, ignoring case, adds the semidiameter; any other label
    // subtracts it. With altitude 30.0586 and ht 4, hp = 30.0, so moonLL gives 30 + 0.822 − 0.0287
    // + 0.2586 ≈ 31.052°, any other label ≈ 30.535°.
    if (TYPE.equalsIgnoreCase("moonLL"))
      h0 = hp + truncate(hp_true * AngleFormat.cosDeg(hp), 3) - r + hs;
    else {
      h0 = hp + truncate(hp_true * AngleFormat.cosDeg(hp), 3) - r - hs;
    }
    return h0;
  }

  /**
   * Floors to the given number of decimals instead of rounding: truncate(0.82206, 3) = 0.822.
   * Math.floor goes toward negative infinity, so negative values move away from zero, e.g.
   * truncate(−1.2345, 2) = −1.24.
   */
  static double truncate(double x, int precision) {
    return Math.floor(x * Math.pow(10.0D, precision)) / Math.pow(10.0D, precision);
  }

  /**
   * Angle 53.09° + 479264.29°·T, normalized; moonLongitude keeps it as A1 for its 318 sine term.
   */
  static double auxiliaryArgumentA(double day, double month, double year, double hrs, double min, double sec)
  {
    double t = julianCenturies(day, month, year, hrs, min, sec);
    return AngleFormat.normalizeDegrees(53.09D + 479264.29D * t);
  }

  /**
   * Angle 313.45° + 481266.484°·T, normalized; only moonLatitude uses it, as A2 in the 382 sine
   * term.
   */
  static double auxiliaryArgumentB(double day, double month, double year, double hrs, double min, double sec)
  {
    double t = julianCenturies(day, month, year, hrs, min, sec);
    return AngleFormat.normalizeDegrees(313.44999999999999D + 481266.48399999999D * t);
  }

  /**
   * Mean elongation D as a quartic in T, normalized; at T = 0 it is 297.8502°. The series multiply
   * it by integers from 0 to 4.
   */
  static double meanElongation(double day, double month, double year, double hrs, double min, double sec)
  {
    double t = julianCenturies(day, month, year, hrs, min, sec);

    return AngleFormat.normalizeDegrees(297.85020420000003D + 445267.11151680001D * t - 0.0016299999999999999D * Math.pow(t, 2.0D) + Math.pow(t, 3.0D) / 545868.0D - Math.pow(t, 4.0D) / 113065000.0D);
  }

  /**
   * Not normalized, unlike the angles; T = 0.1 gives 1 − 0.0002516 − 0.000000074 ≈ 0.999748. In
   * the series, terms containing the Sun's mean anomaly M once are multiplied by this value and
   * terms containing 2M by its square.
   */
  static double eccentricity(double day, double month, double year, double hrs, double min, double sec)
  {
    double t = julianCenturies(day, month, year, hrs, min, sec);
    return 1.0D - 0.0025160000000000002D * t - 7.3999999999999997E-006D * Math.pow(t, 2.0D);
  }

  static double eccentricitySquared(double day, double month, double year, double hrs, double min, double sec)
  {
    double e = eccentricity(day, month, year, hrs, min, sec);
    return e * e;
  }

  /**
   * Argument of latitude F, normalized; at T = 0 it is 93.2721°. Each term of the main latitude
   * sum carries it with coefficient ±1 or ±3.
   */
  static double argumentOfLatitude(double day, double month, double year, double hrs, double min, double sec)
  {
    double t = julianCenturies(day, month, year, hrs, min, sec);
    return AngleFormat.normalizeDegrees(93.272099300000003D + 483202.01752730001D * t - 0.0034029000000000002D * Math.pow(t, 2.0D) - Math.pow(t, 3.0D) / 3526000.0D + Math.pow(t, 4.0D) / 863310000.0D);
  }

  /**
   * Mean sidereal angle from the day count O and centuries T, plus a nutation correction projected
   * by the true obliquity, normalized at the end.
   */
  public static double apparentSiderealTime(double day, double month, double year, double hrs, double min, double sec)
  {
    double O = julianDay(day, month, year, hrs, min, sec);
    double T = julianCenturies(day, month, year, hrs, min, sec);

    // Lo grows by about 360.9856° per day of O, which is why it is normalized right away; at O = 0
    // and T = 0 it is 280.46061837°.
    double Lo = AngleFormat.normalizeDegrees(280.46061837D + 360.98564736629D * O + 0.000387933D * Math.pow(T, 2.0D) - Math.pow(T, 3.0D) / 38710000.0D);

    double omega = AngleFormat.normalizeDegrees(125.04452D - 1934.136261D * T);

    double Ls = AngleFormat.normalizeDegrees(280.4665D + 36000.7698D * T);
    double Lm = AngleFormat.normalizeDegrees(218.3165D + 481267.8813D * T);

    // Nutation in longitude in arcseconds from the node omega and the low-precision mean
    // longitudes Ls and Lm. At T = 0 the terms are −17.2 × sin 125.045° ≈ −14.08, then +0.47,
    // −0.22 and −0.20, totalling ≈ −14.03″. moonLongitude repeats this series as dPsi.
    double dLs = AngleFormat.sinDeg(omega) * -17.199999999999999D - AngleFormat.sinDeg(2.0D * Ls) * 1.32D - AngleFormat.sinDeg(2.0D * Lm) * 0.23D + AngleFormat.sinDeg(omega * 2.0D) * 0.21D;

    // Multiplied by cos of the true obliquity and turned from arcseconds into degrees: −14.03 ×
    // cos 23.438° ≈ −12.87″ ≈ −0.00358°.
    dLs = dLs * AngleFormat.cosDeg(trueObliquity(day, month, year, hrs, min, sec)) / 3600.0D;
    return AngleFormat.normalizeDegrees(Lo + dLs);
  }

  // Days counted from J2000.0, including the delta T correction.
  public static double julianDay(double day, double month, double year, double hrs, double min, double sec)
  {
    // 0 for January and February and 1 from March on: month 2 gives int(11/12) = 0, month 3 gives
    // int(12/12) = 1. The (int) casts truncate toward zero, which matches floor only for
    // non-negative operands.
    double yearShift = (int)((month + 9.0D) / 12.0D);
    // With 367·year this averages 365.25 days per year, since 367 − 7/4 = 365.25; yearShift moves
    // January and February into the previous year's leap count.
    double leapDays = (int)((yearShift + year) * 7.0D / 4.0D);
    // 30 for month 1, 61 for month 2 and 91 for month 3; with the shifted leap count these steps
    // give the month lengths, e.g. year 2000 makes March start 29 days after February.
    double monthDays = (int)(275.0D * month / 9.0D);
    // The 730531.5 offset puts zero at day 1, month 1, year 2000, hrs 12: 734000 − 3500 + 30 + 1 −
    // 730531.5 = −0.5, and 12 hours add 0.5. deltaT seconds are then added as a fraction of a day,
    // ≈ 63.87/86400 ≈ 0.00074 there.
    return 367.0D * year - leapDays + monthDays + day - 730531.5D + (min / 60.0D + hrs + sec / 3600.0D) / 24.0D + deltaT(month, year) / 86400.0D;
  }

  /**
   * Mean longitude of the Moon, normalized; moonLongitude adds the periodic sum and nutation to
   * it, and moonLatitude uses it as b in its additive terms.
   */
  static double moonMeanLongitude(double day, double month, double year, double hrs, double min, double sec)
  {
    double t = julianCenturies(day, month, year, hrs, min, sec);
    double t2 = Math.pow(t, 2.0D);
    double t3 = Math.pow(t, 3.0D);
    double t4 = Math.pow(t, 4.0D);

    return AngleFormat.normalizeDegrees(218.31645909999999D + 481267.88134236D * t - 0.0013268D * t2 + t3 / 538841.0D - t4 / 65194000.0D);
  }

  /**
   * Sun's mean anomaly M; at T = 0 it is 357.5291°. It advances about 36000° per century, roughly
   * 13 times slower than the Moon's mean anomaly.
   */
  static double sunMeanAnomaly(double day, double month, double year, double hrs, double min, double sec)
  {
    double t = julianCenturies(day, month, year, hrs, min, sec);
    return AngleFormat.normalizeDegrees(357.52910920000003D + 35999.050290899999D * t - 0.0001536D * Math.pow(t, 2.0D) + Math.pow(t, 3.0D) / 24490000.0D);
  }

  /**
   * Moon's mean anomaly, written MM in the series; at T = 0 it is 134.9634°.
   */
  static double moonMeanAnomaly(double day, double month, double year, double hrs, double min, double sec)
  {
    double t = julianCenturies(day, month, year, hrs, min, sec);
    return AngleFormat.normalizeDegrees(134.9634114D + 477198.86763129998D * t + 0.0089970000000000002D * Math.pow(t, 2.0D) + Math.pow(t, 3.0D) / 69699.0D - Math.pow(t, 4.0D) / 14712000.0D);
  }

  /**
   * Centuries of 36525 days from the same origin as julianDay; 0.00074 days gives T ≈ 2.0 × 10⁻⁸.
   * Every argument method calls this, so each one recomputes deltaT and the day count.
   */
  static double julianCenturies(double day, double month, double year, double hrs, double min, double sec)
  {
    double jd = julianDay(day, month, year, hrs, min, sec);
    return jd / 36525.0D;
  }

  /**
   * Mean obliquity as a cubic in T, with the T terms in arcseconds (hence /3600), plus a
   * nutation-in-obliquity series. At T = 0 the periodic part is 9.2 cos 125.045° + 0.57 cos
   * 200.93° + 0.1 cos 76.63° − 0.09 cos 250.09° ≈ −5.76″, giving ε ≈ 23.43929 − 0.00160 ≈
   * 23.43769°. The result is not normalized.
   */
  static double trueObliquity(double day, double month, double year, double hrs, double min, double sec)
  {
    double T = julianCenturies(day, month, year, hrs, min, sec);
    double Omega = AngleFormat.normalizeDegrees(125.04452D - 1934.136261D * T + 0.0020708D * Math.pow(T, 2.0D) + Math.pow(T, 3.0D) / 450000.0D);
    double Ls = AngleFormat.normalizeDegrees(280.4665D + 36000.7698D * T);
    double Lm = AngleFormat.normalizeDegrees(218.3165D + 481267.8813D * T);

    double Eps = 23.4392911111111D - 46.814999999999998D * T / 3600.0D - 0.00059D * Math.pow(T, 2.0D) / 3600.0D + 0.001813D * Math.pow(T, 3.0D) / 3600.0D + (9.1999999999999993D * AngleFormat.cosDeg(Omega) + 0.57000000000000006D * AngleFormat.cosDeg(2.0D * Ls) + 0.10000000000000001D * AngleFormat.cosDeg(2.0D * Lm) - 0.089999999999999997D * AngleFormat.cosDeg(2.0D * Omega)) / 3600.0D;
    return Eps;
  }

  /**
   * Turns ecliptic longitude and latitude into declination using the true obliquity; Math.asin
   * keeps the result within −90° to 90°. For B = 0 and L = 90° it returns ε itself, ≈ 23.438°.
   */
  public static double moonDeclination(double day, double month, double year, double hrs, double min, double sec)
  {
    double L = moonLongitude(day, month, year, hrs, min, sec);
    double B = moonLatitude(day, month, year, hrs, min, sec);
    double eps = trueObliquity(day, month, year, hrs, min, sec);
    double sin_delta = AngleFormat.sinDeg(B) * AngleFormat.cosDeg(eps) + AngleFormat.cosDeg(B) * AngleFormat.sinDeg(eps) * AngleFormat.sinDeg(L);
    return Math.asin(sin_delta) / DEG_TO_RAD;
  }

  /**
   * Geocentric distance in the units of the 6378.14 radius used by horizontalParallax. The
   * coefficients are in thousandths of that unit, so sum/1000 is added to the 385000.56 mean; the
   * leading −20905355 cos MM alone shifts it by up to ±20905.355.
   */
  static double moonDistance(double day, double month, double year, double hrs, double min, double sec)
  {
    double D = meanElongation(day, month, year, hrs, min, sec);
    double M = sunMeanAnomaly(day, month, year, hrs, min, sec);
    double MM = moonMeanAnomaly(day, month, year, hrs, min, sec);
    double F = argumentOfLatitude(day, month, year, hrs, min, sec);
    double E = eccentricity(day, month, year, hrs, min, sec);
    double E2 = eccentricitySquared(day, month, year, hrs, min, sec);

    // The standalone + 0.0D entries add nothing, and the 0.0 multipliers inside each cosine drop
    // those arguments from that term.
    double sum = -20905355.0D * AngleFormat.cosDeg(0.0D * D + 0.0D * M + 1.0D * MM + 0.0D * F) - 3699111.0D * AngleFormat.cosDeg(2.0D * D + 0.0D * M - 1.0D * MM + 0.0D * F) - 2955968.0D * AngleFormat.cosDeg(2.0D * D + 0.0D * M + 0.0D * MM + 0.0D * F) - 569925.0D * AngleFormat.cosDeg(0.0D * D + 0.0D * M + 2.0D * MM + 0.0D * F) + 48888.0D * E * AngleFormat.cosDeg(0.0D * D + 1.0D * M + 0.0D * MM + 0.0D * F) - 3149.0D * AngleFormat.cosDeg(0.0D * D + 0.0D * M + 0.0D * MM + 2.0D * F) + 246158.0D * AngleFormat.cosDeg(2.0D * D + 0.0D * M - 2.0D * MM + 0.0D * F) - 152138.0D * E * AngleFormat.cosDeg(2.0D * D - 1.0D * M - 1.0D * MM + 0.0D * F) - 170733.0D * AngleFormat.cosDeg(2.0D * D + 0.0D * M + 1.0D * MM + 0.0D * F) - 204586.0D * E * AngleFormat.cosDeg(2.0D * D - 1.0D * M + 0.0D * MM + 0.0D * F) - 129620.0D * E * AngleFormat.cosDeg(0.0D * D + 1.0D * M - 1.0D * MM + 0.0D * F) + 108743.0D * AngleFormat.cosDeg(1.0D * D + 0.0D * M + 0.0D * MM + 0.0D * F) + 104755.0D * E * AngleFormat.cosDeg(0.0D * D + 1.0D * M + 1.0D * MM + 0.0D * F) + 10321.0D * AngleFormat.cosDeg(2.0D * D + 0.0D * M + 0.0D * MM - 2.0D * F) + 0.0D + 79661.0D * AngleFormat.cosDeg(0.0D * D + 0.0D * M + 1.0D * MM - 2.0D * F) - 34782.0D * AngleFormat.cosDeg(4.0D * D + 0.0D * M - 1.0D * MM + 0.0D * F) - 23210.0D * AngleFormat.cosDeg(0.0D * D + 0.0D * M + 3.0D * MM + 0.0D * F) - 21636.0D * AngleFormat.cosDeg(4.0D * D + 0.0D * M - 2.0D * MM + 0.0D * F) + 24208.0D * E * AngleFormat.cosDeg(2.0D * D + 1.0D * M - 1.0D * MM + 0.0D * F) + 30824.0D * E * AngleFormat.cosDeg(2.0D * D + 1.0D * M + 0.0D * MM + 0.0D * F) - 8379.0D * AngleFormat.cosDeg(1.0D * D + 0.0D * M - 1.0D * MM + 0.0D * F) - 16675.0D * E * AngleFormat.cosDeg(1.0D * D + 1.0D * M + 0.0D * MM + 0.0D * F) - 12831.0D * E * AngleFormat.cosDeg(2.0D * D - 1.0D * M + 1.0D * MM + 0.0D * F) - 10445.0D * AngleFormat.cosDeg(2.0D * D + 0.0D * M + 2.0D * MM + 0.0D * F) - 11650.0D * AngleFormat.cosDeg(4.0D * D + 0.0D * M + 0.0D * MM + 0.0D * F) + 14403.0D * AngleFormat.cosDeg(2.0D * D + 0.0D * M - 3.0D * MM + 0.0D * F) - 7003.0D * E * AngleFormat.cosDeg(0.0D * D + 1.0D * M - 2.0D * MM + 0.0D * F) + 0.0D + 10056.0D * E * AngleFormat.cosDeg(2.0D * D - 1.0D * M - 2.0D * MM + 0.0D * F) + 6322.0D * AngleFormat.cosDeg(1.0D * D + 0.0D * M + 1.0D * MM + 0.0D * F) - 9884.0D * E2 * AngleFormat.cosDeg(2.0D * D - 2.0D * M + 0.0D * MM + 0.0D * F) + 5751.0D * E * AngleFormat.cosDeg(0.0D * D + 1.0D * M + 2.0D * MM + 0.0D * F) + 0.0D - 4950.0D * E2 * AngleFormat.cosDeg(2.0D * D - 2.0D * M - 1.0D * MM + 0.0D * F) + 4130.0D * AngleFormat.cosDeg(2.0D * D + 0.0D * M + 1.0D * MM - 2.0D * F) + 0.0D - 3958.0D * E * AngleFormat.cosDeg(4.0D * D - 1.0D * M - 1.0D * MM + 0.0D * F) + 0.0D + 3258.0D * AngleFormat.cosDeg(3.0D * D + 0.0D * M - 1.0D * MM + 0.0D * F) + 2616.0D * E * AngleFormat.cosDeg(2.0D * D + 1.0D * M + 1.0D * MM + 0.0D * F) - 1897.0D * E * AngleFormat.cosDeg(4.0D * D - 1.0D * M - 2.0D * MM + 0.0D * F) - 2117.0D * E2 * AngleFormat.cosDeg(0.0D * D + 2.0D * M - 1.0D * MM + 0.0D * F) + 2354.0D * E2 * AngleFormat.cosDeg(2.0D * D + 2.0D * M - 1.0D * MM + 0.0D * F) + 0.0D + 0.0D - 1423.0D * AngleFormat.cosDeg(4.0D * D + 0.0D * M + 1.0D * MM + 0.0D * F) - 1117.0D * AngleFormat.cosDeg(0.0D * D + 0.0D * M + 4.0D * MM + 0.0D * F) - 1571.0D * E * AngleFormat.cosDeg(4.0D * D - 1.0D * M + 0.0D * MM + 0.0D * F) - 1739.0D * AngleFormat.cosDeg(1.0D * D + 0.0D * M - 2.0D * MM + 0.0D * F) + 0.0D - 4421.0D * AngleFormat.cosDeg(0.0D * D + 0.0D * M + 2.0D * MM - 2.0D * F) + 0.0D + 0.0D + 0.0D + 0.0D + 1165.0D * E2 * AngleFormat.cosDeg(0.0D * D + 2.0D * M + 1.0D * MM + 0.0D * F) + 8752.0D * AngleFormat.cosDeg(2.0D * D + 0.0D * M - 1.0D * MM - 2.0D * F) + 0.0D;

    double R = sum / 1000.0D + 385000.56000000000224D;
    return R;
  }

  /**
   * Divides 6378.14 by the distance and converts the arcsine to degrees: 6378.14/385000.56 ≈
   * 0.016567, giving ≈ 0.9492°.
   */
  public static double horizontalParallax(double day, double month, double year, double hrs, double min, double sec)
  {
    double pi_rad = Math.asin(6378.1399999999994D / moonDistance(day, month, year, hrs, min, sec));
    return pi_rad / DEG_TO_RAD;
  }

  /**
   * Ecliptic latitude in degrees: a sine series in millionths of a degree plus six additive terms
   * in b, A2, A3 and MM, divided by 1e6.
   */
  static double moonLatitude(double day, double month, double year, double hrs, double min, double sec)
  {
    double D = meanElongation(day, month, year, hrs, min, sec);
    double M = sunMeanAnomaly(day, month, year, hrs, min, sec);
    double MM = moonMeanAnomaly(day, month, year, hrs, min, sec);
    double F = argumentOfLatitude(day, month, year, hrs, min, sec);
    double E = eccentricity(day, month, year, hrs, min, sec);
    double E2 = eccentricitySquared(day, month, year, hrs, min, sec);
    double A3 = auxiliaryArgumentC(day, month, year, hrs, min, sec);
    auxiliaryArgumentA(day, month, year, hrs, min, sec);
    double A2 = auxiliaryArgumentB(day, month, year, hrs, min, sec);
    double b = moonMeanLongitude(day, month, year, hrs, min, sec);

    // The leading 5128122 sin F puts the main swing near ±5.128° once divided; the final
    // parenthesised group holds the additive terms built from the mean longitude and auxiliary
    // arguments.
    double sum = 5128122.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 0.0D * MM + 1.0D * F) + 280602.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 1.0D * MM + 1.0D * F) + 277693.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 1.0D * MM - 1.0D * F) + 173237.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 0.0D * MM - 1.0D * F) + 55413.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 1.0D * MM + 1.0D * F) + 46271.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 1.0D * MM - 1.0D * F) + 32573.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 0.0D * MM + 1.0D * F) + 17198.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 2.0D * MM + 1.0D * F) + 9266.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 1.0D * MM - 1.0D * F) + 8822.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 2.0D * MM - 1.0D * F) + 8216.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M - 0.0D * MM - 1.0D * F) + 4324.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 2.0D * MM - 1.0D * F) + 4200.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 1.0D * MM + 1.0D * F) - 3359.0D * E * AngleFormat.sinDeg(2.0D * D + 1.0D * M - 0.0D * MM - 1.0D * F) + 2463.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M - 1.0D * MM + 1.0D * F) + 2211.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M - 0.0D * MM + 1.0D * F) + 2065.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M - 1.0D * MM - 1.0D * F) - 1870.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M - 1.0D * MM - 1.0D * F) + 1828.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M - 1.0D * MM - 1.0D * F) - 1794.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M + 0.0D * MM + 1.0D * F) - 1749.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 0.0D * MM + 3.0D * F) - 1565.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M - 1.0D * MM + 1.0D * F) - 1491.0D * AngleFormat.sinDeg(1.0D * D + 0.0D * M + 0.0D * MM + 1.0D * F) - 1475.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M + 1.0D * MM + 1.0D * F) - 1410.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M + 1.0D * MM - 1.0D * F) - 1344.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M + 0.0D * MM - 1.0D * F) - 1335.0D * AngleFormat.sinDeg(1.0D * D + 0.0D * M + 0.0D * MM - 1.0D * F) + 1107.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 3.0D * MM + 1.0D * F) + 1021.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M + 0.0D * MM - 1.0D * F) + 833.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M - 1.0D * MM + 1.0D * F) + 777.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 1.0D * MM - 3.0D * F) + 671.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M - 2.0D * MM + 1.0D * F) + 607.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 0.0D * MM - 3.0D * F) + 596.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 2.0D * MM - 1.0D * F) + 491.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M + 1.0D * MM - 1.0D * F) - 451.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 2.0D * MM + 1.0D * F) + 439.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 3.0D * MM - 1.0D * F) + 422.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 2.0D * MM + 1.0D * F) + 421.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 3.0D * MM - 1.0D * F) - 366.0D * E * AngleFormat.sinDeg(2.0D * D + 1.0D * M - 1.0D * MM + 1.0D * F) - 351.0D * E * AngleFormat.sinDeg(2.0D * D + 1.0D * M - 0.0D * MM + 1.0D * F) + 331.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M - 0.0D * MM + 1.0D * F) + 315.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M + 1.0D * MM + 1.0D * F) + 302.0D * E2 * AngleFormat.sinDeg(2.0D * D - 2.0D * M - 0.0D * MM - 1.0D * F) - 283.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 1.0D * MM + 3.0D * F) - 229.0D * E * AngleFormat.sinDeg(2.0D * D + 1.0D * M + 1.0D * MM - 1.0D * F) + 223.0D * E * AngleFormat.sinDeg(1.0D * D + 1.0D * M - 0.0D * MM - 1.0D * F) + 223.0D * E * AngleFormat.sinDeg(1.0D * D + 1.0D * M - 0.0D * MM + 1.0D * F) - 220.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M - 2.0D * MM - 1.0D * F) - 220.0D * E * AngleFormat.sinDeg(2.0D * D + 1.0D * M - 1.0D * MM - 1.0D * F) - 185.0D * AngleFormat.sinDeg(1.0D * D + 0.0D * M + 1.0D * MM + 1.0D * F) + 181.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M - 2.0D * MM - 1.0D * F) - 177.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M + 2.0D * MM + 1.0D * F) + 176.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M - 2.0D * MM - 1.0D * F) + 166.0D * E * AngleFormat.sinDeg(4.0D * D - 1.0D * M - 1.0D * MM - 1.0D * F) - 164.0D * AngleFormat.sinDeg(1.0D * D + 0.0D * M + 1.0D * MM - 1.0D * F) + 132.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M + 1.0D * MM - 1.0D * F) - 119.0D * AngleFormat.sinDeg(1.0D * D + 0.0D * M - 1.0D * MM - 1.0D * F) + 115.0D * E * AngleFormat.sinDeg(4.0D * D - 1.0D * M - 0.0D * MM - 1.0D * F) + 107.0D * E2 * AngleFormat.sinDeg(2.0D * D - 2.0D * M - 0.0D * MM + 1.0D * F) + (-2235.0D * AngleFormat.sinDeg(b) + 382.0D * AngleFormat.sinDeg(A2) + 175.0D * AngleFormat.sinDeg(A3 - F) + 175.0D * AngleFormat.sinDeg(A3 + F) + 127.0D * AngleFormat.sinDeg(b - MM) - 115.0D * AngleFormat.sinDeg(b + MM));

    double B = sum / 1000000.0D;
    return B;
  }

  /**
   * Apparent ecliptic longitude: mean longitude plus a periodic sum plus nutation in longitude.
   */
  static double moonLongitude(double day, double month, double year, double hrs, double min, double sec)
  {
    double D = meanElongation(day, month, year, hrs, min, sec);
    double M = sunMeanAnomaly(day, month, year, hrs, min, sec);
    double MM = moonMeanAnomaly(day, month, year, hrs, min, sec);
    double F = argumentOfLatitude(day, month, year, hrs, min, sec);
    double E = eccentricity(day, month, year, hrs, min, sec);
    double E2 = eccentricitySquared(day, month, year, hrs, min, sec);
    double A3 = auxiliaryArgumentC(day, month, year, hrs, min, sec);
    double A1 = auxiliaryArgumentA(day, month, year, hrs, min, sec);
    double Lm = moonMeanLongitude(day, month, year, hrs, min, sec);
    double f = argumentOfLatitude(day, month, year, hrs, min, sec);

    // Sine series in millionths of a degree; the last three terms add 3958 sin A3, 1962 sin(Lm −
    // f) and 318 sin A1 from the auxiliary arguments. The leading 6288774 sin MM alone contributes
    // up to ±6.289°.
    double sum = 6288774.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 1.0D * MM + 0.0D * F) + 1274027.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 1.0D * MM + 0.0D * F) + 658314.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 0.0D * MM + 0.0D * F) + 213618.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 2.0D * MM + 0.0D * F) + -185116.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M + 0.0D * MM + 0.0D * F) + -114332.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 0.0D * MM + 2.0D * F) + 58793.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 2.0D * MM + 0.0D * F) + 57066.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M - 1.0D * MM + 0.0D * F) + 53322.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 1.0D * MM + 0.0D * F) + 45758.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M + 0.0D * MM + 0.0D * F) + -40923.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M - 1.0D * MM + 0.0D * F) + -34720.0D * AngleFormat.sinDeg(1.0D * D + 0.0D * M + 0.0D * MM + 0.0D * F) + -30383.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M + 1.0D * MM + 0.0D * F) + 15327.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 0.0D * MM - 2.0D * F) + -12528.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 1.0D * MM + 2.0D * F) + 10980.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 1.0D * MM - 2.0D * F) + 10675.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M - 1.0D * MM + 0.0D * F) + 10034.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 3.0D * MM + 0.0D * F) + 8548.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M - 2.0D * MM + 0.0D * F) + -7888.0D * E * AngleFormat.sinDeg(2.0D * D + 1.0D * M - 1.0D * MM + 0.0D * F) + -6766.0D * E * AngleFormat.sinDeg(2.0D * D + 1.0D * M + 0.0D * MM + 0.0D * F) + -5163.0D * AngleFormat.sinDeg(1.0D * D + 0.0D * M - 1.0D * MM + 0.0D * F) + 4987.0D * E * AngleFormat.sinDeg(1.0D * D + 1.0D * M + 0.0D * MM + 0.0D * F) + 4036.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M + 1.0D * MM + 0.0D * F) + 3994.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 2.0D * MM + 0.0D * F) + 3861.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M + 0.0D * MM + 0.0D * F) + 3665.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 3.0D * MM + 0.0D * F) + -2689.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M - 2.0D * MM + 0.0D * F) + -2602.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 1.0D * MM + 2.0D * F) + 2390.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M - 2.0D * MM + 0.0D * F) + -2348.0D * AngleFormat.sinDeg(1.0D * D + 0.0D * M + 1.0D * MM + 0.0D * F) + 2236.0D * E2 * AngleFormat.sinDeg(2.0D * D - 2.0D * M + 0.0D * MM + 0.0D * F) + -2120.0D * E * AngleFormat.sinDeg(0.0D * D + 1.0D * M + 2.0D * MM + 0.0D * F) + -2069.0D * E2 * AngleFormat.sinDeg(0.0D * D + 2.0D * M + 0.0D * MM + 0.0D * F) + 2048.0D * E2 * AngleFormat.sinDeg(2.0D * D - 2.0D * M - 1.0D * MM + 0.0D * F) + -1773.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 1.0D * MM - 2.0D * F) + -1595.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M - 0.0D * MM + 2.0D * F) + 1215.0D * E * AngleFormat.sinDeg(4.0D * D - 1.0D * M - 1.0D * MM + 0.0D * F) + -1110.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 2.0D * MM + 2.0D * F) + -892.0D * AngleFormat.sinDeg(3.0D * D + 0.0D * M - 1.0D * MM + 0.0D * F) + -810.0D * E * AngleFormat.sinDeg(2.0D * D + 1.0D * M + 1.0D * MM + 0.0D * F) + 759.0D * E * AngleFormat.sinDeg(4.0D * D - 1.0D * M - 2.0D * MM + 0.0D * F) + -713.0D * E2 * AngleFormat.sinDeg(0.0D * D + 2.0D * M - 1.0D * MM + 0.0D * F) + -700.0D * E2 * AngleFormat.sinDeg(2.0D * D + 2.0D * M - 1.0D * MM + 0.0D * F) + 691.0D * E * AngleFormat.sinDeg(2.0D * D + 1.0D * M - 2.0D * MM + 0.0D * F) + 596.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M - 0.0D * MM - 2.0D * F) + 549.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M + 1.0D * MM + 0.0D * F) + 537.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 4.0D * MM + 0.0D * F) + 520.0D * E * AngleFormat.sinDeg(4.0D * D - 1.0D * M + 0.0D * MM + 0.0D * F) + -487.0D * AngleFormat.sinDeg(1.0D * D + 0.0D * M - 2.0D * MM + 0.0D * F) + -399.0D * E * AngleFormat.sinDeg(2.0D * D + 1.0D * M + 0.0D * MM - 2.0D * F) + -381.0D * AngleFormat.sinDeg(0.0D * D + 0.0D * M + 2.0D * MM - 2.0D * F) + 351.0D * E * AngleFormat.sinDeg(1.0D * D + 1.0D * M + 1.0D * MM + 0.0D * F) + -340.0D * AngleFormat.sinDeg(3.0D * D + 0.0D * M - 2.0D * MM + 0.0D * F) + 330.0D * AngleFormat.sinDeg(4.0D * D + 0.0D * M - 3.0D * MM + 0.0D * F) + 327.0D * E * AngleFormat.sinDeg(2.0D * D - 1.0D * M + 2.0D * MM + 0.0D * F) + -323.0D * E2 * AngleFormat.sinDeg(0.0D * D + 2.0D * M + 1.0D * MM + 0.0D * F) + 299.0D * E * AngleFormat.sinDeg(1.0D * D + 1.0D * M - 1.0D * MM + 0.0D * F) + 294.0D * AngleFormat.sinDeg(2.0D * D + 0.0D * M + 3.0D * MM + 0.0D * F) + 3958.0D * AngleFormat.sinDeg(A3) + 1962.0D * AngleFormat.sinDeg(Lm - f) + 318.0D * AngleFormat.sinDeg(A1);

    double L0 = sum / 1000000.0D;

    double T = julianCenturies(day, month, year, hrs, min, sec);

    // This Omega has T² and T³ terms, and Lm1 is a low-precision mean longitude kept apart from
    // Lm; the dPsi series below matches apparentSiderealTime's but is converted to degrees without
    // the obliquity factor.
    double Omega = AngleFormat.normalizeDegrees(125.04452D - 1934.136261D * T + 0.0020708D * Math.pow(T, 2.0D) + Math.pow(T, 3.0D) / 450000.0D);

    double Ls = AngleFormat.normalizeDegrees(280.4665D + 36000.7698D * T);
    double Lm1 = AngleFormat.normalizeDegrees(218.3165D + 481267.8813D * T);

    double dPsi = (AngleFormat.sinDeg(Omega) * -17.199999999999999D - AngleFormat.sinDeg(2.0D * Ls) * 1.32D - AngleFormat.sinDeg(2.0D * Lm1) * 0.23D + AngleFormat.sinDeg(2.0D * Omega) * 0.21D) / 3600.0D;

    // Not normalized, so L can exceed 360° or go below 0; the callers here only pass it to sinDeg
    // and cosDeg.
    double L = dPsi + L0 + Lm;
    return L;
  }

  /**
   * Computes 358473400/(dist × 60): at 385000.56 this is 931.10/60 ≈ 15.518, which lunarAltitude
   * divides by 60 again to get ≈ 0.2586°. The value is inversely proportional to dist.
   */
  static double moonSemidiameter(double day, double month, double year, double hrs, double min, double sec)
  {
    double dist = moonDistance(day, month, year, hrs, min, sec);

    double rr = 358473400.0D / (dist * 60.0D);
    return rr;
  }

  // 360 degrees minus the Moon's apparent right ascension.
  public static double moonSiderealHourAngle(double day, double month, double year, double hrs, double min, double sec)
  {
    double L = moonLongitude(day, month, year, hrs, min, sec);
    double B = moonLatitude(day, month, year, hrs, min, sec);
    double epsilon = trueObliquity(day, month, year, hrs, min, sec);
    // atan2 takes the quadrant from the signs of x and y, giving the right ascension α in (−180°,
    // 180°] without computing the declination first.
    double x = AngleFormat.sinDeg(L) * AngleFormat.cosDeg(epsilon) - AngleFormat.tanDeg(B) * AngleFormat.sinDeg(epsilon);
    double y = AngleFormat.cosDeg(L);

    double h_rad = Math.atan2(x, y);
    double h_deg = h_rad / DEG_TO_RAD;

    // Positive α gives 360 − α in [180, 360), zero or negative α gives −α in [0, 180]. For α = 90°
    // the result is 270°, for α = −90° it is 90°, and α = 0 yields 0 rather than 360.
    if (h_deg > 0.0D)
      h_deg = 360.0D - h_deg;
    else {
      h_deg = 360.0D - (h_deg + 360.0D);
    }
    return h_deg;
  }
}
