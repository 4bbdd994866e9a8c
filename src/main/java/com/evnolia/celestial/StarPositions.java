/*
 * Computes the apparent position of a catalog star, chosen by Spinner position, for a time T in
 * Julian centuries. starPosition cuts the row's fixed-width fields, applies the proper-motion
 * columns and converts J2000 equatorial coordinates to ecliptic ones. It then precesses them, adds
 * a shift scaled by the fifth column and the Sun's true longitude, adds nutation and aberration,
 * and converts back with the true obliquity. Its own trueObliquity and nutationLongitudeDegrees
 * mirror those in PlanetPositions but wrap with normalizeDegrees.
 */
package com.evnolia.celestial;

import android.widget.Spinner;

import common.angle.AngleFormat;

public class StarPositions {

	
	protected static double	degToRad = Math.PI/180.0;
	
	static double normalizeDegrees(double value)
	{
	
	double res, quadrantIsOk;
	
	// Works on the absolute value and then mirrors negatives: -30 gives res 30 and returns 330,
	// while 725 returns 5. Exact multiples differ by sign: 720 returns 0, but 0 or -360 return
	// 360, so results lie in [0, 360].
	res = Math.abs(value)/360.0;
	res = (res-(int)res)*360.0;
		
	if (value > 0)
	{
	quadrantIsOk = res;
	}
	else
	{
	quadrantIsOk = 360 - res;
	}
	
	return quadrantIsOk;
	}
	
	
	/**
	 * Returns 360 minus the right ascension, in degrees, when abc is 1, and the declination in
	 * degrees for any other abc. jd must already be in Julian centuries, because the polynomials
	 * below use it directly.
	 */
	public static double starPosition(Spinner ob1, double jd, int abc) 
	{
		// The spinner position is the row index into SData, so the spinner entries must stay in
		// the same order as the rows. No selection gives -1, which, like a position past the last
		// row, throws ArrayIndexOutOfBoundsException.
		int index = ob1.getSelectedItemPosition();
		String[] SData ={
							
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
				"14.8479758330 -16.0417833330  -0.7340   -6.6800  0.0490"
		 };
	
	// time in Julian centuries
	double T= jd;
	double M;
	double L0;
	
	// Mean anomaly of the Sun
	M = 35999.0503*T+357.5291-.0001559*T*T-.00000048*T*T*T;
	
	// True longitude of the Sun
	L0 = normalizeDegrees(36000.76983*T+280.46645+0.0003032*T*T+
            ((1.914600-0.004817*T-0.000014*T*T)*AngleFormat.sinDeg(M)+
            (0.019993-0.000101*T)*AngleFormat.sinDeg(2*M)+
            AngleFormat.sinDeg(M*3)*0.000290));
	
	
	// Fields are cut at fixed character positions, so every row must keep this column layout and
	// be at least 55 characters long; otherwise substring returns the wrong text or throws.
	String raName = SData[index].substring(0,13);
	String decName = SData[index].substring(14,28);
	String psraName = SData[index].substring(29,37);
	String psdacName = SData[index].substring(38,47);
	String prvName = SData[index].substring(49,55);
	
	// RA in hours to degrees
	double ra= AngleFormat.parseValue(raName)*15.0;
	// dec in degrees
	double dec= AngleFormat.parseValue(decName);
	// proper motion, arcseconds to degrees
	double psra= AngleFormat.parseValue(psraName)*15.0/3600.0;
	double psdac= AngleFormat.parseValue(psdacName)/3600.0;
	// arcseconds to degrees
	double prv = AngleFormat.parseValue(prvName)/3600.0;
	
	double T2 = T*T;
	double T3 = T2*T;
	
	// J2000 coordinates moved by proper motion
	double raT = ra + psra*T;
	// Both proper motions are applied linearly in T: an RA column value of -0.3910 becomes
	// -0.3910*15/3600, about -0.001629 degrees per unit of T, before the ecliptic conversion.
	double decT = dec + psdac*T;
	
	// J2000 ecliptic coordinates (radians)
	double lon2000 = Math.atan2(AngleFormat.sinDeg(raT)*AngleFormat.cosDeg(23.439291111)+AngleFormat.tanDeg(decT)*AngleFormat.sinDeg(23.439291111),
			AngleFormat.cosDeg(raT));
	// 23.439291111 is the same constant as the base term in trueObliquity, here without
	// nutation. Both ecliptic results are in radians.
	double lat2000 = Math.asin(AngleFormat.sinDeg(decT)*AngleFormat.cosDeg(23.439291111)
			-AngleFormat.cosDeg(decT)*AngleFormat.sinDeg(23.439291111)*AngleFormat.sinDeg(raT));
	
	// precession in ecliptic coordinates
	double eta = (47.0029*T-0.03302*T2+6e-05*T3)*degToRad/3600.0;
	double bigPi = (174.876384-(869.8089*T+0.03536*T2)/3600.0)*degToRad;
	double cosEtaCosLat = Math.cos(eta)*Math.cos(lat2000);
	double node = bigPi - lon2000;
	// A and cosLat*cosNode form the atan2 pair for the rotated angle, and C is the sine of the new
	// latitude, all in radians.
	double A = cosEtaCosLat*Math.sin(node)-Math.sin(eta)*Math.sin(lat2000);
	double cosLat = Math.cos(lat2000);
	double cosNode = Math.cos(node);
	double C = Math.cos(eta)*Math.sin(lat2000)+Math.sin(eta)*Math.cos(lat2000)*Math.sin(node);
	// The precessed longitude adds the accumulated arcsecond polynomial to bigPi minus the rotated
	// angle; it stays in radians and is not wrapped.
	double lon = (5029.0966*T+1.11113*T2-T3*6e-07)*degToRad/3600.0+bigPi-Math.atan2(A,cosLat*cosNode);
	double lat = Math.asin(C);
	
	// annual shift depending on the Sun's longitude
	double dLon = degToRad*prv*Math.sin(degToRad*L0-lon)/Math.cos(lat);
	double lat1 = lat + -degToRad*prv*Math.sin(lat)*Math.cos(degToRad*L0-lon);
	
	// Obliquity and nutation come back in degrees and are evaluated at T itself.
	double eps = trueObliquity(T);
	double dpsi = nutationLongitudeDegrees(T);
	
	// Nutation in longitude
	double lon1 = lon+dLon+dpsi*degToRad;
	
	// aberration
	double k = 20.49552*degToRad/3600.0;
	// Earth's orbital eccentricity
	double e = 0.016708617-4.2037e-05*T-T2*1.236e-07;
	// Like perihelion in PlanetPositions, this already subtracts the longitude, but here in
	// radians.
	double perihelion = degToRad*(1.71953*T+102.93735+0.00046*T2)-lon1;
	double dLonAb = (e*k*Math.cos(perihelion)-Math.cos(degToRad*L0-lon1)*k)/Math.cos(lat1);
	double dLatAb = -k*Math.sin(lat1)*(Math.sin(degToRad*L0-lon1)-e*Math.sin(perihelion));
	double lonApp = lon1+dLonAb;
	double latApp = lat1+dLatAb;
	
	// ecliptic to equatorial
	double raRad = Math.atan2(Math.sin(lonApp)*AngleFormat.cosDeg(eps)-Math.tan(latApp)*AngleFormat.sinDeg(eps),Math.cos(lonApp));
	double decRad = Math.asin(Math.sin(latApp)*AngleFormat.cosDeg(eps)+Math.cos(latApp)*AngleFormat.sinDeg(eps)*Math.sin(lonApp));
	
	// raRad lies in (-180, 180] degrees, so 360 minus it falls in [180, 540) and is always
	// positive. normalizeDegrees then maps it into [0, 360): a raRad of -90 degrees gives 450 and
	// returns 90.
	double RA = normalizeDegrees(360.0-raRad/degToRad);
	double DEC = decRad/degToRad;
	
	if(abc==1){
		return RA;}
	
	return DEC;	
	
	}
	
	// obliquity of the ecliptic including nutation (degrees)
	static double trueObliquity(double T)
	{
		// This is the same series as PlanetPositions.trueObliquity with base 23.4392911111111.
		// normalizeDegrees differs from wrapDegrees only in returning 360 instead of 0 at zero or
		// negative multiples of 360, which leaves the cosines unchanged.
		double omega = normalizeDegrees(125.04452-1934.136261*T+0.0020708*T*T+T*T*T/450000.0);
		double L = normalizeDegrees(36000.7698*T+280.4665);
		double Lm = normalizeDegrees(481267.8813*T+218.3165);
		return 23.4392911111111-46.815*T/3600.0-0.00059*T*T/3600.0+0.001813*T*T*T/3600.0
				+(AngleFormat.cosDeg(omega)*9.2+AngleFormat.cosDeg(L*2.0)*0.57+AngleFormat.cosDeg(Lm*2.0)*0.1
				-AngleFormat.cosDeg(omega*2.0)*0.09)/3600.0;
	}
	
	// nutation in longitude (degrees)
	static double nutationLongitudeDegrees(double T)
	{
		double omega = normalizeDegrees(125.04452-1934.136261*T+0.0020708*T*T+T*T*T/450000.0);
		double L = normalizeDegrees(36000.7698*T+280.4665);
		double Lm = normalizeDegrees(T*481267.8813+218.3165);
		return (AngleFormat.sinDeg(omega)*-17.2-AngleFormat.sinDeg(L*2.0)*1.32-AngleFormat.sinDeg(Lm*2.0)*0.23
				+AngleFormat.sinDeg(omega*2.0)*0.21)/3600.0;
	}
	
}
