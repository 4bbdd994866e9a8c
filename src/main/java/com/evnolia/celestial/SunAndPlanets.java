/*
 * Computes apparent geocentric positions of the Sun and of a planet chosen by name. The results
 * are the sidereal hour angle or declination, and for the Sun also obliquity, apparent longitude
 * or nutation. suncalc and planets take heliocentric values from SolarPosition and the ephemeris
 * classes and correct them for aberration, the FK5 frame and nutation. planets also corrects for
 * light time. Both pass the ecliptic longitude and latitude to toequ for the equatorial result.
 * ecliptic and nutationlong use the same series as in Stars, reduced with trunc and evaluated with
 * the degree-based sind and cosd.
 */
package com.evnolia.celestial;

import android.widget.Spinner;

@SuppressWarnings("ALL")
public class SunAndPlanets {
    
    protected static double rads=0.017453292519943295;   // PI/180  degrees to radians
    protected static double tpi=6.283185307179586;        //    2 x PI
    protected static double rtd=360/tpi;               //    degrees per radian
    protected static double dtr=0.017453292519943295;
    
    protected static double meanobl=23.43929027777778 ;// the mean inclination of the earth axis to the ecliptic
    protected static double kappa=20.49552;
    
    public SunAndPlanets(double T,int flag,Spinner planet)
    {
       
    }
    
    /**
     * Reduces degrees to 0..360 with floor, so negative input wraps and zero stays 0: -30 gives
     * 330 and 725 gives 5.
     */
    static double trunc(double x)
{
    double a;
    a=x/360;
    a=(a-Math.floor(a))*360;
    return a;
}

    // reduces an angle in radians to 0..2 PI
    static double trunc2(double x)
{
    return tpi*(x/tpi-Math.floor(x/tpi));
}

    static double cost(double x)
{
    return Math.cos(trunc2(x));
}

    /**
     * Cuts to the given number of decimals rather than rounding, because floor is used.
     * round(2.71828183, 6) gives 2.718281, and a negative value moves down, so -1.0000005 gives
     * -1.000001.
     */
    static double round(double x,int places)
{
    double y;
    y=Math.pow(10,places);
    return Math.floor(x*y)/y;

}
    
    /**
     * flag 1 returns the sidereal hour angle, 2 the declination and 3 the obliquity, each cut to
     * six decimals by round. Flag 10 returns the apparent longitude unrounded, and any other value
     * returns the nutation in longitude.
     */
    static double suncalc(double T,int flag)
{
double sunlong=SolarPosition.heliocentricLongitude(T);
double sunB=SolarPosition.heliocentricLatitude(T);
double sunR=SolarPosition.radiusVector(T);


sunlong=sunlong+180;                    //  geocentric longitude.

// conversion to the FK5 system

double sunlong2=sunlong-1.397000*T-0.000310*T*T;
// The latitude changes sign with the 180-degree turn to geocentric, and the FK5 term is added in
// degrees.
sunB=(-1)*sunB+(0.039160/3600*( Math.cos (rads*(sunlong2))-Math.sin ( rads*(sunlong2))));



// corrections to longitude for FK5, nutation and aberration

double nut=(nutationlong(T)); // correction term
double ecl=(ecliptic(T)); //  obliquity
sunlong=sunlong-2.5091666666666666e-05;
sunlong=sunlong+nut;
sunlong=sunlong-20.4898/(sunR*3600);

// conversion to equatorial
double sha=(toequ(sunB,sunlong,ecl,1));

// toequ is called twice with the same inputs, once for each flag.
double ddec=(toequ(sunB,sunlong,ecl,2));
    if (flag==1)                          // sidereal hour angle
        {   return round(sha,6);}
     else if(flag==2)                         //     declination
        {    return round(ddec,6);}
            else if(flag==3)                        //     obliquity
        {   return round(ecl,6);}
          else if(flag==10)                        //     apparent longitude
        {   return sunlong;}
          else    
          return round(nut,6);
}

    
private static double tand(double x)
{
    return  Math.tan(rads*x);
}

static double ecliptic(double T)
{
double   omega=trunc(125.04452-1934.136261*T+0.0020708*T*T+T*T*T/450000);
double   L=trunc(280.4665+36000.7698*T);//    /*the longitude of the Sun*/
double   lprime=trunc(218.3165+481267.8813*T);//  /*the longitude of the Moon*/
double    epsnot=meanobl-46.8150*T/3600-0.00059*T*T/3600+0.001813*T*T*T/3600;
double eps=epsnot+(9.2*cosd(omega)+0.57*cosd(2*L)+0.1*cosd(2*lprime)-0.09*cosd(2*omega))/3600;
return eps;
}

//     SIN and COS of an angle in degrees

private static double sind(double x)  {return Math.sin(rads*x);}
private static double cosd(double x)  {return Math.cos(rads*x);}

static double nutationlong(double T)
{
double   omega=trunc(125.04452-1934.136261*T+0.0020708*T*T+T*T*T/450000);
double   L=trunc(280.4665+36000.7698*T);//    /*the longitude of the Sun*/
double   lprime=trunc(218.3165+481267.8813*T);//  /*the longitude of the Moon*/

double deltapsi=(-17.2*sind(omega)-1.32*sind(2*L)-0.23*sind(2*lprime)+0.21*sind(2*omega))/3600;
return deltapsi;
}

/**
 * Inputs and outputs are in degrees. An RA of zero or below gets 360 added, which puts it in (0,
 * 360], so flag 1 gives 360 - RA in [0, 360): an RA of -90 becomes 270 and then 90. Any other flag
 * returns the declination.
 */
static double toequ(double beta,double lambda,double ecliptic,int flag)//      ecliptic to equatorial coordinates
{
double RA=Math.atan2((sind(lambda)*cosd(ecliptic)-tand(beta)*sind(ecliptic)),cosd(lambda))/rads;
if (RA<=0) RA=RA+360;

double ddec=Math.asin(( Math.sin(beta*rads)*Math.cos(ecliptic*rads)+ Math.cos(beta*rads)*Math.sin(ecliptic*rads)*Math.sin(lambda*rads)));
ddec=ddec/rads;
if (flag==1)
return (360-RA);
else    return (ddec);

}

static double sin(double x)
{
    return Math.sin(x*rads);
}

static double cos(double x)
{
    return Math.cos(x*rads);
}

/**
 * Spinner text is matched without case, and anything other than Venus, Mars or Jupiter falls back
 * to SunEphemeris. planetdec holds the latitude until the equatorial step.
 */
static double planets(double T,int flag,Spinner planetname)
{
 double    planetlong,planetdec,planetR;
 String ch=planetname.getSelectedItem().toString();

    if (ch.equalsIgnoreCase("Venus"))
   {
       planetdec=VenusEphemeris.heliocentricLatitude(T);
       planetlong=VenusEphemeris.heliocentricLongitude(T);
       planetR=VenusEphemeris.radiusVector(T);
   }
    else if (ch.equalsIgnoreCase("Mars"))
   {
       planetdec=MarsEphemeris.heliocentricLatitude(T);
       planetlong=MarsEphemeris.heliocentricLongitude(T);
       planetR=MarsEphemeris.radiusVector(T);
   }
    else if (ch.equalsIgnoreCase("Jupiter"))
   {
       planetdec=JupiterEphemeris.heliocentricLatitude(T);
       planetlong=JupiterEphemeris.heliocentricLongitude(T);
       planetR=JupiterEphemeris.radiusVector(T);
   }
    else
   {
       planetdec=SunEphemeris.heliocentricLatitude(T);
       planetlong=SunEphemeris.heliocentricLongitude(T);
       planetR=SunEphemeris.radiusVector(T);
   }


   double sunradius=SolarPosition.radiusVector(T);
   double sunB=SolarPosition.heliocentricLatitude(T);
   double sunlong=SolarPosition.heliocentricLongitude(T);
   // Subtracting the SolarPosition vector from the planet's heliocentric vector gives rectangular
   // geocentric coordinates, in the unit that lighttime is given per.
   double rx=cosd(planetdec)*(planetR)*cosd(planetlong)-cosd(sunB)*(sunradius)*cosd(sunlong);
   double ry=cosd(planetdec)*(planetR)*sind(planetlong)-cosd(sunB)*(sunradius)*sind(sunlong);
   double rz=(planetR)*sind(planetdec)-(sunradius)*sind(sunB);
   double lighttime=0.0057755183;      // lighttime for one AU in days
   // Distance times light time per AU is in days, and dividing by 36525 turns it into centuries.
   // At 5 AU dis is about 0.0288776 days, which moves tau back about 7.9e-7.
   double dis=Math.sqrt(rx*rx+ry*ry+rz*rz)*lighttime;
   double tau=round(T-dis/36525,10);    // time corrected for light time
    
// The planet is evaluated again at tau, while the Earth-side values stay at T.
if (ch.equalsIgnoreCase("Venus"))
   {
       planetdec=VenusEphemeris.heliocentricLatitude(tau);
       planetlong=VenusEphemeris.heliocentricLongitude(tau);
       planetR=VenusEphemeris.radiusVector(tau);
   }
    else if (ch.equalsIgnoreCase("Mars"))
   {
       planetdec=MarsEphemeris.heliocentricLatitude(tau);
       planetlong=MarsEphemeris.heliocentricLongitude(tau);
       planetR=MarsEphemeris.radiusVector(tau);
   }
    else if (ch.equalsIgnoreCase("Jupiter"))
   {
       planetdec=JupiterEphemeris.heliocentricLatitude(tau);
       planetlong=JupiterEphemeris.heliocentricLongitude(tau);
       planetR=JupiterEphemeris.radiusVector(tau);
   }
    else
   {
       planetdec=SunEphemeris.heliocentricLatitude(tau);
       planetlong=SunEphemeris.heliocentricLongitude(tau);
       planetR=SunEphemeris.radiusVector(tau);
   }
   rx=round(cosd(planetdec)*(planetR)*cosd(planetlong)-cosd(sunB)*(sunradius)*cosd(sunlong),6);
   ry=round(cosd(planetdec)*(planetR)*sind(planetlong)-cosd(sunB)*(sunradius)*sind(sunlong),6);
   rz=round((planetR)*sind(planetdec)-(sunradius)*sind(sunB),6);
   dis=Math.sqrt(rx*rx+ry*ry+rz*rz)*lighttime;
   
   // atan2 gives the geocentric longitude in degrees, wrapped by trunc. The latitude uses atan, so
   // it stays within plus or minus 90.
   planetlong=trunc(Math.atan2(ry,rx)/rads);
   planetdec=(Math.atan(rz/Math.sqrt(rx*rx+ry*ry)))/rads;

//* second light time iteration           */
    tau=round(T-dis/36525,10);
    // Adding 180 turns the SolarPosition longitude into the Sun's geocentric longitude that the
    // aberration terms need.
    sunlong=trunc(sunlong+180);

//* Sun's longitude = geocentric longitude*/
    double nut=nutationlong(T); //* correction term to compute longitude */
    double eclip=(ecliptic(tau));
    double ecc=0.016708617-0.000042037*tau-0.0000001236*tau*tau;  // eccentricity of the Earth orbit*/
    // Aberration in longitude combines an eccentricity term around the perihelion longitude with a
    // circular term from the Sun's longitude. Dividing by cos(latitude) and by 3600 gives degrees.
    double aber=kappa*ecc*cos(1.71953*tau+102.93735+0.000460*tau*tau-planetlong)-kappa*cos(sunlong-planetlong);
    double delta=aber/(cos(planetdec))/3600;         // delta-longitude due to aberration
    aber=(-kappa)*sin(planetdec)*(sin(sunlong-planetlong)-ecc*sin(1.71953*tau+
    102.93735+0.000460*tau*tau-planetlong))/3600; // delta-latitude due to aberration
    planetlong=planetlong+delta;
    planetdec=planetdec+aber;
    // The FK5 shifts follow aberration. Longitude gets an arcsecond term scaled by tan(latitude)
    // plus the fixed -0.090330, latitude gets the cos-minus-sin term, and nutation is added to
    // longitude only.
    double lprime=planetlong-1.397*T-0.00031*T*T; // conversion to the FK5 system
    aber=0.039160*(sin (lprime)+cos (lprime))*tand(planetdec)-0.090330;
    double beta=planetdec+(cos (lprime)-sin (lprime))*0.039160/3600;
    double lambda=planetlong+aber/3600+nut;


//conversion to equatorial system

    double sha=(toequ(beta,lambda,eclip,1));
    double ddec=(toequ(beta,lambda,eclip,2));  

    // flag 1 returns the sidereal hour angle and any other value the declination, each cut to six
    // decimals.
    if(flag==1)                          // sidereal hour angle
        return(round(sha,6));
     else                         //     declination
      return(round(ddec,6));
}


/**
 * Returns 959.63 divided by r, so the result grows as r shrinks: r = 0.983 gives about 976.23.
 */
public static double solarSD(double r)
{
    return 959.63/r;
}

}
