/*
 * Turns a time argument t into one of four angles in degrees, chosen by solarCoordinate's co
 * argument: two ecliptic-to-equatorial outputs, the true obliquity, or the nutation in longitude,
 * each floored to six decimals. solarCoordinate calls three long cosine series, which scale t by a
 * tenth internally, and two short degree formulas that take t unscaled. It shifts the longitude by
 * 180 degrees, adds the nutation, a fixed offset and a distance-divided term, then calls
 * eclipticToEquatorial once per output coordinate. The methods share only the static conversion
 * fields and the starting obliquity, so the helpers can run in any order.
 */
package com.evnolia.celestial;

/**
 * These are static helpers that turn a time argument t into solar angles. heliocentricLongitude
 * and heliocentricLatitude convert their results to degrees at the end, and solarCoordinate combines
 * them with other terms it also treats as degrees. The methods keep no state between calls apart
 * from the fields below.
 */
public class SolarPosition {
	
	/**
	 * degToRad is pi / 180, about 0.0174533. Multiplying degrees by it gives radians, and dividing
	 * radians by it gives degrees, which is how heliocentricLatitude and eclipticToEquatorial convert
	 * back. These fields are static but not final, so each method reads whatever value they hold
	 * at call time.
	 */
	protected static double degToRad = (2.0 * Math.PI / 360.0d); 
	/**
	 * twoPi has to stay declared above radToDeg: static initializers run in textual order, and
	 * Java rejects an initializer that reads a later static field by its simple name.
	 * normalizeRadians divides by it and multiplies by it again, so every cosOfAngle reduction,
	 * and therefore every row of the three series, depends on its current value as well as
	 * radToDeg's.
	 */
	protected static double twoPi = 2.0*Math.PI;
	/**
	 * radToDeg is 360 / (2 * pi), about 57.2958; heliocentricLongitude converts its result with it.
	 */
	protected static double radToDeg = 360.0d / twoPi;
	/**
	 * Starting obliquity in degrees, read only by trueObliquity, which adds to it terms written in
	 * arcseconds and divided by 3600. Changing it moves every trueObliquity result by the same
	 * amount, and through eclipticToEquatorial's obliquity slot it moves both converted
	 * coordinates as well.
	 */
	protected static double meanObliquity = 23.43929027777778;
	
	/**
	 * The sum of the terms is scaled by 1e-8 and then divided by degToRad, which gives the small
	 * angle solarCoordinate subtracts when forming sunLatitude. With every cosine at +1 and t at zero the
	 * terms total 280 + 102 + 80 + 44 + 32 = 538, giving 5.38e-6 / 0.0174533, about 3.08e-4
	 * degrees or 1.1 arcseconds. That sets its size for moderate t.
	 */
	static double heliocentricLatitude(double t) {
		// correction accumulates the weighted cosines before any scaling, so its values stay in
		// the hundreds while rows are added, and the division by 1e8 happens only once, at the
		// end.
		double correction = 0.0d;
		// Reassigns the parameter, so every argument below and the multiplier on the last row see
		// t / 10. For t = 1 the first row's argument is 3.199 + 84334.662 * 0.1 = 8436.6652
		// radians, which cosOfAngle reduces to a remainder in [0, 2pi) before taking the cosine.
		// The caller's t is unchanged, since Java passes the double by value.
		t/=10;
		// Largest row. At t = 0 its argument is 3.199 radians, whose cosine is about -0.99835, so
		// this row alone contributes about -279.54. With the frequency scaled as above, its
		// argument gains 8433.47 radians per unit of t.
		correction += 280.0d * cosOfAngle(3.199+84334.662*t);
		// At t = 0 the argument 5.422 radians has a cosine of about 0.6515, so this row adds about
		// +66.46.
		correction += 102.0d * cosOfAngle(5.422+5507.553*t);
		// At t = 0 the cosine of 3.88 radians is about -0.7395, so this row adds about -59.16.
		correction += 80.0d * cosOfAngle(3.88+5223.69*t);
		// At t = 0 the cosine of 3.7 radians is about -0.8481, so this row adds about -37.32.
		correction += 44.0d * cosOfAngle(3.7+2352.87*t);
		// At t = 0 the cosine of 4.0 radians is about -0.6536, so this row adds about -20.92. The
		// five rows without a t factor then total about -330.48.
		correction += 32.0d * cosOfAngle(4.0+1577.34*t);
		// Only these two rows carry the scaled t as a factor, so they vanish at t = 0 and grow
		// linearly with |t|. Their bracket is at most 9 + 6 = 15, so at t = 1, scaled to 0.1, they
		// add at most 1.5, which is small beside the 538 bound of the rows above. Their
		// frequencies 5507.55 and 5223.69 agree with those of the second and third rows to about
		// two decimals, while the phases differ.
		correction += (9.0d * cosOfAngle(3.9+5507.55*t) + 6.0d * cosOfAngle(1.73+5223.69*t)) * t;
		// Worked at t = 0: -330.48 / 1e8 is -3.3048e-6 radians, and dividing by degToRad gives
		// about -1.894e-4 degrees. solarCoordinate stores this as earthLatitude and then negates
		// it. A NaN or infinite t turns every reduced argument into NaN, so the method then
		// returns NaN.
		return correction/100000000.0 / degToRad;
	}
	
	// coordinate 1 returns 360 minus the right ascension, any other value the declination
	static double eclipticToEquatorial(double latitude, double longitude, double obliquity, int coordinate) {
		// Ecliptic latitude and longitude to right ascension and declination, all in degrees.
		// Math.atan2 keeps the signs of both arguments and so picks the right quadrant,
		// which an atan of their ratio would lose. A zero second argument is accepted.
		double rightAscension = Math.atan2(sinDegrees(longitude)*degreeCos(obliquity) - tanDegrees(latitude) * sinDegrees(obliquity), degreeCos(longitude));
		// atan2 returns radians in (-pi, pi], so this yields degrees in (-180, 180]. Worked
		// example with latitude 0 and obliquity 0: longitude 200 gives atan2(sin 200, cos 200),
		// that is atan2(-0.342, -0.940), which comes out here as -160 degrees.
		rightAscension = rightAscension / degToRad;
		// The negated test adds 360 to zero and to negative values, and also to NaN, which stays
		// NaN. The angle therefore ends in (0, 360], with an exact 0 becoming 360. The -160 from
		// the example above becomes 200, while 45 stays 45.
		if(!(rightAscension > 0.0)) rightAscension += 360;
		// Unlike the line above, this converts degrees inline with degToRad and calls Math.sin and
		// Math.cos directly, so every argument here must be in degrees. Math.asin returns radians
		// in [-pi/2, pi/2], and an argument that rounds just past +1 or -1 yields NaN. Example:
		// obliquity 0 reduces this to asin(sin(latitude)), so latitude 30 gives 30 degrees for
		// any longitude. The value is computed on both branches but returned only on the second.
		double declination = Math.asin(Math.sin(latitude*degToRad)*Math.cos(obliquity*degToRad)+Math.cos(latitude*degToRad)*Math.sin(obliquity*degToRad)*Math.sin(longitude*degToRad));
		// Only the exact value 1 selects the atan2 angle. 2, 0 or any other int selects the
		// declination, so solarCoordinate's 2 acts only as "not 1".
		if(coordinate == 1) {
			// Maps (0, 360] onto [0, 360), so the earlier 200 becomes 160. The 360 produced from
			// an atan2 result of exactly 0 becomes 0.
			rightAscension = 360 - rightAscension; 
		} else {
			// Converts asin's radian result to degrees, so a declination of 23.4377 degrees
			// arrives here as about 0.40907 radians. On this path the atan2 angle computed above
			// is discarded, even though it was still evaluated.
			return declination/degToRad;
		}
		// Reached only when coordinate is 1, because the other branch returns early. The value
		// returned is the one already folded into [0, 360).
		return rightAscension;
	}
	
	/**
	 * Floors number to decimalPlaces digits by scaling with a power of ten, flooring, and scaling
	 * back. Math.floor rounds toward negative infinity, so positive values lose digits toward zero
	 * while negative values move away from it: at six places 1.2345678 gives 1.234567, but
	 * -1.2345678 gives -1.234568. Zero places floors to a whole number, and a negative count
	 * floors to a multiple of ten, a hundred and so on.
	 */
	static double truncateDecimals(double number, int decimalPlaces) {
		// l is 10 raised to decimalPlaces; solarCoordinate always passes 6, giving 1,000,000. A
		// count above 308 makes Math.pow return Infinity, and the quotient below is then NaN for
		// every number, because Infinity over Infinity and zero times Infinity are both NaN.
		double l = Math.pow(10.0, decimalPlaces);
		// The product can land just below a whole number before the floor: 0.29 * 100 evaluates to
		// 28.999999999999996, so truncateDecimals(0.29, 2) returns 0.28. Dividing back by l rounds
		// again, so the result is the nearest double to the truncated decimal, not the decimal
		// itself. For |number * l| above about 9e15 every double is already a whole number, and
		// the floor changes nothing.
		return Math.floor(number*l)/l;
	}

	// periodic series for the powers tau^0 .. tau^5, summed, reduced and converted to degrees
	static double heliocentricLongitude(double tau) {
		// This is the same division by ten as in heliocentricLatitude, applied to a local copy. Every
		// row below and the closing polynomial see the scaled tau.
		tau/=10;
		// sum is the tau^0 coefficient: a constant followed by rows of the form amplitude *
		// cosOfAngle(phase + frequency * tau), with phase and frequency in radians. The rows only
		// add, so their order changes the total only through rounding, and any row can be inserted
		// or removed without touching the others.
		double sum = 1.75347045673;
		// Largest row of this block. At tau = 0 the argument 4.66925680417 has a cosine of about
		// -0.04312, so the row adds about -0.00144. Each 0.1 of tau, which is one unit of t,
		// advances the argument by 628.30758 radians, and cosOfAngle reduces that before taking
		// the cosine.
		sum += 0.03341656456 * cosOfAngle(4.66925680417 + 6283.0758499914 * tau);
		// Its frequency 12566.1516999828 is exactly twice the previous row's 6283.0758499914. At
		// tau = 0 the cosine of 4.62610241759 is about -0.08618, which adds about -3.0e-5, so
		// after these two rows sum is about 1.75200.
		sum += 0.00034894275 * cosOfAngle(4.62610241759 + 12566.1516999828 * tau);
		// A slow row: one unit of t moves its argument by only 0.35231 radians, against 628.3 for
		// the first row, so across short spans of t it behaves almost like a constant. Its double,
		// 7.046236698, appears further down with its own phase and amplitude.
		sum += 3.417571e-05 * cosOfAngle(2.82886579606 + 3.523118349 * tau);
		// 5753.3848848968 doubled is 11506.7697697936, the frequency of a row a few lines below.
		// Exact multiples like this give a quick check that a frequency was copied without a digit
		// slip.
		sum += 3.497056e-05 * cosOfAngle(2.74411800971 + 5753.3848848968 * tau);
		// One unit of t moves this argument by 7771.377 radians, about 1237 full turns, and
		// cosOfAngle strips all of them off. Only the remainder in [0, 2pi) reaches Math.cos.
		sum += 3.135896e-05 * cosOfAngle(3.62767041758 + 77713.7714681205 * tau);
		// 7860.4193924392 is exactly twice the 3930.2096962196 of the row after next, and ten
		// times that value, 39302.096962196, appears later in this block.
		sum += 2.676218e-05 * cosOfAngle(4.41808351397 + 7860.4193924392 * tau);
		sum += 2.342687e-05 * cosOfAngle(6.13516237631 + 3930.2096962196 * tau);
		// 529.6909650946 doubled is 1059.3819301892, which appears further down in this block.
		sum += 1.273166e-05 * cosOfAngle(2.03709655772 + 529.6909650946 * tau);
		sum += 1.324292e-05 * cosOfAngle(0.74246356352 + 11506.7697697936 * tau);
		sum += 9.01855e-06 * cosOfAngle(2.04505443513 + 26.2983197998 * tau);
		// 1577.3435424478 reappears in the tau^1 and tau^2 blocks and in radiusVector, each time
		// with its own amplitude and phase. heliocentricLatitude's last constant row uses it
		// rounded to 1577.34.
		sum += 1.199167e-05 * cosOfAngle(1.10962944315 + 1577.3435424478 * tau);
		// 398.1490034082 doubled is 796.2980068164, the frequency of a row a few lines below.
		sum += 8.57223e-06 * cosOfAngle(3.50849156957 + 398.1490034082 * tau);
		sum += 7.79786e-06 * cosOfAngle(1.17882652114 + 5223.6939198022 * tau);
		sum += 9.9025e-06 * cosOfAngle(5.23268129594 + 5884.9268465832 * tau);
		// 5507.5532386674 doubled is 11015.1064773348, which appears later in this block. The same
		// value rounded to 5507.55 is used on heliocentricLatitude's second and last rows.
		sum += 7.53141e-06 * cosOfAngle(2.53339053818 + 5507.5532386674 * tau);
		// 18849.2275499742 is exactly three times the first row's frequency. Four times,
		// 25132.3033999656, and five times, 31415.379249957, appear further down.
		sum += 5.05264e-06 * cosOfAngle(4.58292563052 + 18849.2275499742 * tau);
		// 775.522611324 doubled is 1551.045222648, which appears later in this block.
		sum += 4.92379e-06 * cosOfAngle(4.20506639861 + 775.522611324 * tau);
		// A nearly constant row: one unit of t moves its argument by only 0.00673 radians, so for
		// moderate t it stays close to 3.56655e-06 * cos(2.91954116867), about -3.479e-06. Its
		// frequency is also the gap between the first row's frequency and the neighbouring
		// 6283.14316029419 and 6283.0085396886 rows.
		sum += 3.56655e-06 * cosOfAngle(2.91954116867 + 0.0673103028 * tau);
		sum += 2.84125e-06 * cosOfAngle(1.89869034186 + 796.2980068164 * tau);
		// 5486.777843175 doubled is 10973.55568635, which appears later in this block.
		sum += 2.4281e-06 * cosOfAngle(0.34481140906 + 5486.777843175 * tau);
		sum += 3.17087e-06 * cosOfAngle(5.84901952218 + 11790.6290886588 * tau);
		sum += 2.71039e-06 * cosOfAngle(0.31488607649 + 10977.078804699 * tau);
		// 2544.3144198834 doubled is 5088.6288397668, which appears further down.
		sum += 2.0616e-06 * cosOfAngle(4.80646606059 + 2544.3144198834 * tau);
		// 5573.1428014331 recurs in the tau^2 and tau^4 blocks here and in radiusVector's tau^0,
		// tau^2 and tau^4 blocks.
		sum += 2.05385e-06 * cosOfAngle(1.86947813692 + 5573.1428014331 * tau);
		sum += 2.02261e-06 * cosOfAngle(2.45767795458 + 6069.7767545534 * tau);
		sum += 1.26184e-06 * cosOfAngle(1.0830263021 + 20.7753954924 * tau);
		// 213.299095438 doubled is 426.598190876, which appears further down.
		sum += 1.55516e-06 * cosOfAngle(0.83306073807 + 213.299095438 * tau);
		sum += 1.15132e-06 * cosOfAngle(0.64544911683 + 0.9803210682 * tau);
		sum += 1.02851e-06 * cosOfAngle(0.63599846727 + 4694.0029547076 * tau);
		sum += 1.01724e-06 * cosOfAngle(4.26679821365 + 7.1135470008 * tau);
		sum += 9.9206e-07 * cosOfAngle(6.20992940258 + 2146.1654164752 * tau);
		sum += 1.32212e-06 * cosOfAngle(3.41118275555 + 2942.4634232916 * tau);
		sum += 9.7607e-07 * cosOfAngle(0.6810127227 + 155.4203994342 * tau);
		sum += 8.5128e-07 * cosOfAngle(1.29870743025 + 6275.9623029906 * tau);
		sum += 7.4651e-07 * cosOfAngle(1.75508916159 + 5088.6288397668 * tau);
		sum += 1.01895e-06 * cosOfAngle(0.97569221824 + 15720.8387848784 * tau);
		sum += 8.4711e-07 * cosOfAngle(3.67080093025 + 71430.69561812909 * tau);
		sum += 7.3547e-07 * cosOfAngle(4.67926565481 + 801.8209311238 * tau);
		sum += 7.3874e-07 * cosOfAngle(3.50319443167 + 3154.6870848956 * tau);
		sum += 7.8756e-07 * cosOfAngle(3.03698313141 + 12036.4607348882 * tau);
		sum += 7.9637e-07 * cosOfAngle(1.807913307 + 17260.1546546904 * tau);
		// At tau = 0.1 this product is about 16100 radians. A double of that size is resolved to
		// about 2e-12 radians, so the reduced argument keeps roughly that absolute precision.
		// Against the 8.58e-07 amplitude, that error is far below even the smallest rows here.
		sum += 8.5803e-07 * cosOfAngle(5.98322631256 + 161000.6857376741 * tau);
		sum += 5.6963e-07 * cosOfAngle(2.78430398043 + 6286.5989683404 * tau);
		sum += 6.1148e-07 * cosOfAngle(1.81839811024 + 7084.8967811152 * tau);
		sum += 6.9627e-07 * cosOfAngle(0.83297596966 + 9437.762934887 * tau);
		sum += 5.6116e-07 * cosOfAngle(4.38694880779 + 14143.4952424306 * tau);
		sum += 6.2449e-07 * cosOfAngle(3.97763880587 + 8827.3902698748 * tau);
		sum += 5.1145e-07 * cosOfAngle(0.28306864501 + 5856.4776591154 * tau);
		sum += 5.5577e-07 * cosOfAngle(3.47006009062 + 6279.5527316424 * tau);
		sum += 4.1036e-07 * cosOfAngle(5.36817351402 + 8429.2412664666 * tau);
		sum += 5.1605e-07 * cosOfAngle(1.33282746983 + 1748.016413067 * tau);
		sum += 5.1992e-07 * cosOfAngle(0.18914945834 + 12139.5535091068 * tau);
		sum += 4.9e-07 * cosOfAngle(0.48735065033 + 1194.4470102246 * tau);
		sum += 3.92e-07 * cosOfAngle(6.16832995016 + 10447.3878396044 * tau);
		sum += 3.5566e-07 * cosOfAngle(1.77597314691 + 6812.766815086 * tau);
		sum += 3.677e-07 * cosOfAngle(6.04133859347 + 10213.285546211 * tau);
		sum += 3.6596e-07 * cosOfAngle(2.56955238628 + 1059.3819301892 * tau);
		sum += 3.3291e-07 * cosOfAngle(0.59309499459 + 17789.845619785 * tau);
		// 2352.8661537718 doubled is 4705.7323075436, which appears further down.
		// heliocentricLatitude's fourth row uses this frequency rounded to 2352.87.
		sum += 3.5954e-07 * cosOfAngle(1.70876111898 + 2352.8661537718 * tau);
		sum += 4.0938e-07 * cosOfAngle(2.39850881707 + 19651.048481098 * tau);
		sum += 3.0047e-07 * cosOfAngle(2.73975123935 + 1349.8674096588 * tau);
		sum += 3.0412e-07 * cosOfAngle(0.44294464135 + 83996.84731811189 * tau);
		sum += 2.3663e-07 * cosOfAngle(0.48473567763 + 8031.0922630584 * tau);
		sum += 2.3574e-07 * cosOfAngle(2.06527720049 + 3340.6124266998 * tau);
		sum += 2.1089e-07 * cosOfAngle(4.14825464101 + 951.7184062506 * tau);
		sum += 2.4738e-07 * cosOfAngle(0.21484762138 + 3.5904286518 * tau);
		sum += 2.5352e-07 * cosOfAngle(3.16470953405 + 4690.4798363586 * tau);
		sum += 2.282e-07 * cosOfAngle(5.22197888032 + 4705.7323075436 * tau);
		sum += 2.1419e-07 * cosOfAngle(1.42563735525 + 16730.4636895958 * tau);
		sum += 2.1891e-07 * cosOfAngle(5.55594302562 + 553.5694028424 * tau);
		sum += 1.7481e-07 * cosOfAngle(4.56052900359 + 135.0650800354 * tau);
		sum += 1.9925e-07 * cosOfAngle(5.22208471269 + 12168.0026965746 * tau);
		sum += 1.986e-07 * cosOfAngle(5.77470167653 + 6309.3741697912 * tau);
		sum += 2.03e-07 * cosOfAngle(0.37133792946 + 283.8593188652 * tau);
		sum += 1.4421e-07 * cosOfAngle(4.19315332546 + 242.728603974 * tau);
		sum += 1.6225e-07 * cosOfAngle(5.98837722564 + 11769.8536931664 * tau);
		sum += 1.5077e-07 * cosOfAngle(4.19567181073 + 6256.7775301916 * tau);
		sum += 1.9124e-07 * cosOfAngle(3.82219996949 + 23581.2581773176 * tau);
		sum += 1.8888e-07 * cosOfAngle(5.38626880969 + 149854.4001348079 * tau);
		sum += 1.4346e-07 * cosOfAngle(3.72355084422 + 38.0276726358 * tau);
		sum += 1.7898e-07 * cosOfAngle(2.21490735647 + 13367.9726311066 * tau);
		sum += 1.2054e-07 * cosOfAngle(2.62229588349 + 955.5997416086 * tau);
		sum += 1.1287e-07 * cosOfAngle(0.17739328092 + 4164.311989613 * tau);
		sum += 1.3971e-07 * cosOfAngle(4.40138139996 + 6681.2248533996 * tau);
		sum += 1.3621e-07 * cosOfAngle(1.88934471407 + 7632.9432596502 * tau);
		sum += 1.2503e-07 * cosOfAngle(1.13052412208 + 5.5229243074 * tau);
		sum += 1.0498e-07 * cosOfAngle(5.35909518669 + 1592.5960136328 * tau);
		sum += 9.803e-08 * cosOfAngle(0.99947478995 + 11371.7046897582 * tau);
		sum += 9.22e-08 * cosOfAngle(4.57138609781 + 4292.3308329504 * tau);
		sum += 1.0327e-07 * cosOfAngle(6.19982566125 + 6438.4962494256 * tau);
		sum += 1.2003e-07 * cosOfAngle(1.003514567 + 632.7837393132 * tau);
		sum += 1.0827e-07 * cosOfAngle(0.32734520222 + 103.0927742186 * tau);
		// Four times the first row's frequency, between the triple above and the quintuple further
		// down.
		sum += 8.356e-08 * cosOfAngle(4.53902685948 + 25132.3033999656 * tau);
		sum += 1.0005e-07 * cosOfAngle(6.0291496328 + 5746.271337896 * tau);
		sum += 8.409e-08 * cosOfAngle(3.29946744189 + 7234.794256242 * tau);
		sum += 8.006e-08 * cosOfAngle(5.82145271907 + 28.4491874678 * tau);
		sum += 1.0523e-07 * cosOfAngle(0.93871805506 + 11926.2544136688 * tau);
		sum += 7.686e-08 * cosOfAngle(3.12142363172 + 7238.6755916 * tau);
		sum += 9.378e-08 * cosOfAngle(2.62414241032 + 5760.4984318976 * tau);
		sum += 8.127e-08 * cosOfAngle(6.11228001785 + 4732.0306273434 * tau);
		sum += 9.232e-08 * cosOfAngle(0.48343968736 + 522.5774180938 * tau);
		sum += 9.802e-08 * cosOfAngle(5.24413991147 + 27511.4678735372 * tau);
		sum += 7.871e-08 * cosOfAngle(0.99590177926 + 5643.1785636774 * tau);
		sum += 8.123e-08 * cosOfAngle(6.2705301365 + 426.598190876 * tau);
		sum += 9.048e-08 * cosOfAngle(5.33686335897 + 6386.16862421 * tau);
		sum += 8.62e-08 * cosOfAngle(4.16538210888 + 7058.5984613154 * tau);
		sum += 6.297e-08 * cosOfAngle(4.71724819317 + 6836.6452528338 * tau);
		sum += 7.575e-08 * cosOfAngle(3.97382858911 + 11499.6562227928 * tau);
		sum += 7.756e-08 * cosOfAngle(2.95729056763 + 23013.5395395872 * tau);
		sum += 7.314e-08 * cosOfAngle(0.60652505806 + 11513.8833167944 * tau);
		// 6283.14316029419 exceeds the first row's 6283.0758499914 by 0.0673103028, the frequency
		// of the slow row above. The row with 6283.0085396886 lies the same distance below.
		sum += 5.955e-08 * cosOfAngle(2.87641047971 + 6283.14316029419 * tau);
		sum += 6.534e-08 * cosOfAngle(5.79072926033 + 18073.7049386502 * tau);
		sum += 7.188e-08 * cosOfAngle(3.99831508699 + 74.7815985673 * tau);
		sum += 7.346e-08 * cosOfAngle(4.38582365437 + 316.3918696566 * tau);
		sum += 5.413e-08 * cosOfAngle(5.39199024641 + 419.4846438752 * tau);
		sum += 5.127e-08 * cosOfAngle(2.36062848786 + 10973.55568635 * tau);
		sum += 7.056e-08 * cosOfAngle(0.32258441903 + 263.0839233728 * tau);
		sum += 6.625e-08 * cosOfAngle(3.66475158672 + 17298.1823273262 * tau);
		sum += 6.762e-08 * cosOfAngle(5.91132535899 + 90955.5516944961 * tau);
		sum += 4.938e-08 * cosOfAngle(5.73672165674 + 9917.6968745098 * tau);
		sum += 5.547e-08 * cosOfAngle(2.45152597661 + 12352.8526045448 * tau);
		// Mirror of the 6283.14316029419 row, 0.0673103028 below the first row's frequency. Its
		// argument therefore drifts from the first row's by only about 0.0067 radians per unit of
		// t.
		sum += 5.958e-08 * cosOfAngle(3.32051344676 + 6283.0085396886 * tau);
		sum += 4.471e-08 * cosOfAngle(2.06385999536 + 7079.3738568078 * tau);
		sum += 6.153e-08 * cosOfAngle(1.45823331144 + 233141.3144043615 * tau);
		sum += 4.348e-08 * cosOfAngle(4.4234217548 + 5216.5803728014 * tau);
		sum += 6.123e-08 * cosOfAngle(1.07494905258 + 19804.8272915828 * tau);
		sum += 4.488e-08 * cosOfAngle(3.6528503715 + 206.1855484372 * tau);
		sum += 4.02e-08 * cosOfAngle(0.83995823171 + 20.3553193988 * tau);
		sum += 5.188e-08 * cosOfAngle(4.06503864016 + 6208.2942514241 * tau);
		sum += 5.307e-08 * cosOfAngle(0.38217636096 + 31441.6775697568 * tau);
		sum += 3.785e-08 * cosOfAngle(2.34369213733 + 3.881335358 * tau);
		sum += 4.497e-08 * cosOfAngle(3.27230796845 + 11015.1064773348 * tau);
		sum += 4.132e-08 * cosOfAngle(0.92128915753 + 3738.761430108 * tau);
		sum += 3.521e-08 * cosOfAngle(5.97844807108 + 3894.1818295422 * tau);
		sum += 4.215e-08 * cosOfAngle(1.90601120623 + 245.8316462294 * tau);
		sum += 3.701e-08 * cosOfAngle(5.03069397926 + 536.8045120954 * tau);
		sum += 3.865e-08 * cosOfAngle(1.82634360607 + 11856.2186514245 * tau);
		sum += 3.652e-08 * cosOfAngle(1.01838584934 + 16200.7727245012 * tau);
		sum += 3.39e-08 * cosOfAngle(0.97785123922 + 8635.9420037632 * tau);
		sum += 3.737e-08 * cosOfAngle(2.95380107829 + 3128.3887650958 * tau);
		sum += 3.507e-08 * cosOfAngle(3.71291946325 + 6290.1893969922 * tau);
		sum += 3.086e-08 * cosOfAngle(3.64646921512 + 10.6366653498 * tau);
		sum += 3.397e-08 * cosOfAngle(1.10590684017 + 14712.317116458 * tau);
		sum += 3.334e-08 * cosOfAngle(0.83684924911 + 6496.3749454294 * tau);
		sum += 2.805e-08 * cosOfAngle(2.58504514144 + 14314.1681130498 * tau);
		sum += 3.65e-08 * cosOfAngle(1.08344142571 + 88860.05707098669 * tau);
		sum += 3.388e-08 * cosOfAngle(3.20185096055 + 5120.6011455836 * tau);
		sum += 3.252e-08 * cosOfAngle(3.47859752062 + 6133.5126528568 * tau);
		sum += 2.553e-08 * cosOfAngle(3.94869034189 + 1990.745017041 * tau);
		sum += 3.52e-08 * cosOfAngle(2.05559692878 + 244287.60000722768 * tau);
		sum += 2.565e-08 * cosOfAngle(1.560717849 + 23543.23050468179 * tau);
		sum += 2.621e-08 * cosOfAngle(3.85639359951 + 266.6070417218 * tau);
		sum += 2.955e-08 * cosOfAngle(3.39692949667 + 9225.539273283 * tau);
		sum += 2.876e-08 * cosOfAngle(6.02635617464 + 154717.6098876827 * tau);
		sum += 2.395e-08 * cosOfAngle(1.16131956403 + 10984.1923516998 * tau);
		sum += 3.161e-08 * cosOfAngle(1.32798718453 + 10873.9860304804 * tau);
		sum += 3.163e-08 * cosOfAngle(5.08946464629 + 21228.3920235458 * tau);
		sum += 2.361e-08 * cosOfAngle(4.27212906992 + 6040.3472460174 * tau);
		sum += 3.03e-08 * cosOfAngle(1.80209931347 + 35371.8872659764 * tau);
		sum += 2.343e-08 * cosOfAngle(3.576898605 + 10969.9652576982 * tau);
		sum += 2.618e-08 * cosOfAngle(2.57870156528 + 22483.84857449259 * tau);
		sum += 2.113e-08 * cosOfAngle(3.71393780256 + 65147.6197681377 * tau);
		sum += 2.019e-08 * cosOfAngle(0.81393923319 + 170.6728706192 * tau);
		sum += 2.003e-08 * cosOfAngle(0.38091017375 + 6172.869528772 * tau);
		sum += 2.506e-08 * cosOfAngle(3.74379142438 + 10575.4066829418 * tau);
		// Frequency exactly twice that of the slow 3.523118349 row.
		sum += 2.381e-08 * cosOfAngle(0.10581361289 + 7.046236698 * tau);
		sum += 1.949e-08 * cosOfAngle(4.86892513469 + 36.0278666774 * tau);
		sum += 2.074e-08 * cosOfAngle(4.2279477457 + 5650.2921106782 * tau);
		sum += 1.924e-08 * cosOfAngle(5.5946054986 + 6282.0955289232 * tau);
		sum += 1.949e-08 * cosOfAngle(1.07002512703 + 5230.807466803 * tau);
		sum += 1.988e-08 * cosOfAngle(5.19736046771 + 6262.300454499 * tau);
		sum += 1.887e-08 * cosOfAngle(3.74365662683 + 23.8784377478 * tau);
		sum += 1.787e-08 * cosOfAngle(1.25929682929 + 12559.038152982 * tau);
		sum += 1.883e-08 * cosOfAngle(1.90364058477 + 15.252471185 * tau);
		sum += 1.816e-08 * cosOfAngle(3.68083868442 + 15110.4661198662 * tau);
		sum += 1.701e-08 * cosOfAngle(4.4110589538 + 110.2063212194 * tau);
		sum += 1.99e-08 * cosOfAngle(3.93295788548 + 6206.8097787158 * tau);
		sum += 2.103e-08 * cosOfAngle(0.75354917468 + 13521.7514415914 * tau);
		sum += 1.774e-08 * cosOfAngle(0.48747535361 + 1551.045222648 * tau);
		sum += 1.882e-08 * cosOfAngle(0.86684493432 + 22003.9146348698 * tau);
		sum += 1.924e-08 * cosOfAngle(1.22898324132 + 709.9330485583 * tau);
		sum += 2.009e-08 * cosOfAngle(4.6285092198 + 6037.244203762 * tau);
		sum += 1.924e-08 * cosOfAngle(0.60231842508 + 6284.0561710596 * tau);
		sum += 1.596e-08 * cosOfAngle(3.98332956992 + 13916.0191096416 * tau);
		sum += 1.664e-08 * cosOfAngle(4.41939715469 + 8662.240323563 * tau);
		sum += 1.971e-08 * cosOfAngle(1.04560500503 + 18209.33026366019 * tau);
		sum += 1.942e-08 * cosOfAngle(4.31335979989 + 6244.9428143536 * tau);
		sum += 1.476e-08 * cosOfAngle(0.93271367331 + 2379.1644735716 * tau);
		sum += 1.81e-08 * cosOfAngle(0.49112137707 + 1.4844727083 * tau);
		sum += 1.346e-08 * cosOfAngle(1.51574702235 + 4136.9104335162 * tau);
		sum += 1.528e-08 * cosOfAngle(5.61835711404 + 6127.6554505572 * tau);
		// Ten times the 3930.2096962196 frequency near the start of the block.
		sum += 1.791e-08 * cosOfAngle(3.22187270126 + 39302.096962196 * tau);
		sum += 1.747e-08 * cosOfAngle(3.05638656738 + 18319.5365848796 * tau);
		sum += 1.431e-08 * cosOfAngle(4.51153808594 + 20426.571092422 * tau);
		sum += 1.695e-08 * cosOfAngle(0.22047718414 + 25158.6017197654 * tau);
		sum += 1.242e-08 * cosOfAngle(4.46665769933 + 17256.6315363414 * tau);
		sum += 1.463e-08 * cosOfAngle(4.69242679213 + 14945.3161735544 * tau);
		sum += 1.205e-08 * cosOfAngle(1.86912144659 + 4590.910180489 * tau);
		sum += 1.192e-08 * cosOfAngle(2.74227166898 + 12569.6748183318 * tau);
		sum += 1.222e-08 * cosOfAngle(5.18120087482 + 5333.9002410216 * tau);
		sum += 1.39e-08 * cosOfAngle(5.42894648983 + 143571.32428481648 * tau);
		sum += 1.473e-08 * cosOfAngle(1.70479245805 + 11712.9553182308 * tau);
		sum += 1.362e-08 * cosOfAngle(2.61069503292 + 6062.6632075526 * tau);
		sum += 1.148e-08 * cosOfAngle(6.0300180054 + 3634.6210245184 * tau);
		sum += 1.198e-08 * cosOfAngle(5.15294130422 + 10177.2576795336 * tau);
		sum += 1.266e-08 * cosOfAngle(0.11421493643 + 18422.62935909819 * tau);
		sum += 1.411e-08 * cosOfAngle(1.09908857534 + 3496.032826134 * tau);
		sum += 1.349e-08 * cosOfAngle(2.99805109633 + 17654.7805397496 * tau);
		sum += 1.253e-08 * cosOfAngle(2.79850152848 + 167283.7615876655 * tau);
		sum += 1.311e-08 * cosOfAngle(1.60942984879 + 5481.2549188676 * tau);
		sum += 1.079e-08 * cosOfAngle(6.20304501787 + 3.2863574178 * tau);
		sum += 1.181e-08 * cosOfAngle(1.20653776978 + 131.5419616864 * tau);
		sum += 1.254e-08 * cosOfAngle(5.45103277798 + 6076.8903015542 * tau);
		sum += 1.035e-08 * cosOfAngle(2.32142722747 + 7342.4577801806 * tau);
		sum += 1.117e-08 * cosOfAngle(0.38838354256 + 949.1756089698 * tau);
		sum += 9.66e-09 * cosOfAngle(3.18341890851 + 11087.2851259184 * tau);
		sum += 1.171e-08 * cosOfAngle(3.39635049962 + 12562.6285816338 * tau);
		sum += 1.121e-08 * cosOfAngle(0.72627490378 + 220.4126424388 * tau);
		sum += 1.024e-08 * cosOfAngle(2.19378315386 + 11403.676995575 * tau);
		sum += 8.88e-09 * cosOfAngle(3.91173199285 + 4686.8894077068 * tau);
		sum += 9.1e-09 * cosOfAngle(1.98802695087 + 735.8765135318 * tau);
		sum += 8.3e-09 * cosOfAngle(0.48984915507 + 24072.9214697764 * tau);
		sum += 1.096e-08 * cosOfAngle(6.17377835617 + 5436.9930152402 * tau);
		sum += 9.08e-09 * cosOfAngle(0.44959639433 + 7477.522860216 * tau);
		sum += 9.74e-09 * cosOfAngle(1.52996238356 + 9623.6882766912 * tau);
		sum += 8.4e-09 * cosOfAngle(1.79543266333 + 5429.8794682394 * tau);
		sum += 7.78e-09 * cosOfAngle(6.17699177946 + 38.1330356378 * tau);
		sum += 7.76e-09 * cosOfAngle(4.09855402433 + 14.2270940016 * tau);
		sum += 1.068e-08 * cosOfAngle(4.64200173735 + 43232.3066584156 * tau);
		sum += 9.54e-09 * cosOfAngle(1.49988435748 + 1162.4747044078 * tau);
		sum += 9.07e-09 * cosOfAngle(0.86986870809 + 10344.2950653858 * tau);
		sum += 9.31e-09 * cosOfAngle(4.06044689031 + 28766.924424484 * tau);
		sum += 7.39e-09 * cosOfAngle(5.04368197372 + 639.897286314 * tau);
		sum += 9.37e-09 * cosOfAngle(3.4688469896 + 1589.0728952838 * tau);
		sum += 7.63e-09 * cosOfAngle(5.86304932998 + 16858.4825329332 * tau);
		sum += 9.53e-09 * cosOfAngle(4.20801492835 + 11190.377900137 * tau);
		sum += 7.08e-09 * cosOfAngle(1.7289998894 + 13095.8426650774 * tau);
		sum += 9.69e-09 * cosOfAngle(1.64439522215 + 29088.811415985 * tau);
		sum += 7.17e-09 * cosOfAngle(0.16688678895 + 11.729352836 * tau);
		sum += 9.62e-09 * cosOfAngle(3.53092337542 + 12416.5885028482 * tau);
		sum += 7.47e-09 * cosOfAngle(5.77866940346 + 12592.4500197826 * tau);
		sum += 6.72e-09 * cosOfAngle(1.91095796194 + 3.9321532631 * tau);
		sum += 6.71e-09 * cosOfAngle(5.46240843677 + 18052.9295431578 * tau);
		sum += 6.75e-09 * cosOfAngle(6.28311558823 + 4535.0594369244 * tau);
		sum += 6.84e-09 * cosOfAngle(0.3997501208 + 5849.3641121146 * tau);
		sum += 7.99e-09 * cosOfAngle(0.29851185294 + 12132.439962106 * tau);
		sum += 7.58e-09 * cosOfAngle(0.96370823331 + 1052.2683831884 * tau);
		sum += 7.82e-09 * cosOfAngle(5.33878339919 + 13517.8701062334 * tau);
		sum += 7.3e-09 * cosOfAngle(1.70106160291 + 17267.26820169119 * tau);
		sum += 7.49e-09 * cosOfAngle(2.59599901875 + 11609.8625440122 * tau);
		sum += 7.34e-09 * cosOfAngle(2.78417782952 + 640.8776073822 * tau);
		sum += 6.88e-09 * cosOfAngle(5.15048287468 + 16496.3613962024 * tau);
		sum += 7.7e-09 * cosOfAngle(1.62469589333 + 4701.1165017084 * tau);
		sum += 6.33e-09 * cosOfAngle(2.20587893893 + 25934.1243310894 * tau);
		sum += 7.6e-09 * cosOfAngle(4.21317219403 + 377.3736079158 * tau);
		sum += 5.84e-09 * cosOfAngle(2.13420121623 + 10557.5941608238 * tau);
		sum += 5.74e-09 * cosOfAngle(0.24250054587 + 9779.1086761254 * tau);
		sum += 5.73e-09 * cosOfAngle(3.16435264609 + 533.2140834436 * tau);
		sum += 6.85e-09 * cosOfAngle(3.19344289472 + 12146.6670561076 * tau);
		sum += 6.75e-09 * cosOfAngle(0.96179233959 + 10454.5013866052 * tau);
		sum += 6.48e-09 * cosOfAngle(1.46327342555 + 6268.8487559898 * tau);
		sum += 5.89e-09 * cosOfAngle(2.50543543638 + 3097.88382272579 * tau);
		sum += 5.51e-09 * cosOfAngle(5.28099026956 + 9388.0059094152 * tau);
		sum += 6.96e-09 * cosOfAngle(3.65342150016 + 4804.209275927 * tau);
		sum += 6.69e-09 * cosOfAngle(2.51030077026 + 2388.8940204492 * tau);
		sum += 5.5e-09 * cosOfAngle(0.06883864342 + 20199.094959633 * tau);
		sum += 6.29e-09 * cosOfAngle(4.13350995675 + 45892.73043315699 * tau);
		sum += 6.78e-09 * cosOfAngle(6.09190163533 + 135.62532501 * tau);
		sum += 5.93e-09 * cosOfAngle(1.50136257618 + 226858.23855437007 * tau);
		sum += 5.42e-09 * cosOfAngle(3.58573645173 + 6148.010769956 * tau);
		sum += 6.82e-09 * cosOfAngle(5.02203067788 + 17253.04110768959 * tau);
		sum += 5.65e-09 * cosOfAngle(4.2930923861 + 11933.3679606696 * tau);
		sum += 4.86e-09 * cosOfAngle(0.77746204893 + 27.4015560968 * tau);
		sum += 5.03e-09 * cosOfAngle(0.58963565969 + 15671.0817594066 * tau);
		sum += 6.16e-09 * cosOfAngle(4.06539884128 + 227.476132789 * tau);
		sum += 5.83e-09 * cosOfAngle(6.12695541996 + 18875.525869774 * tau);
		sum += 5.37e-09 * cosOfAngle(2.1505644098 + 21954.15760939799 * tau);
		sum += 6.69e-09 * cosOfAngle(6.06986269566 + 47162.5163546352 * tau);
		sum += 4.75e-09 * cosOfAngle(0.4034384211 + 6915.8595893046 * tau);
		sum += 5.4e-09 * cosOfAngle(2.83444222174 + 5326.7866940208 * tau);
		sum += 5.3e-09 * cosOfAngle(5.26359885263 + 10988.808157535 * tau);
		sum += 5.82e-09 * cosOfAngle(3.24533095664 + 153.7788104848 * tau);
		sum += 6.41e-09 * cosOfAngle(3.24711791371 + 2107.0345075424 * tau);
		sum += 6.21e-09 * cosOfAngle(3.09698523779 + 33019.0211122046 * tau);
		sum += 4.66e-09 * cosOfAngle(3.14982372198 + 10440.2742926036 * tau);
		sum += 4.66e-09 * cosOfAngle(0.90708835657 + 5966.6839803348 * tau);
		sum += 5.28e-09 * cosOfAngle(0.8192645447 + 813.5502839598 * tau);
		// With tau = 1, that is t = 10, this argument is about 316428 radians, roughly 50361
		// turns. Because tau grows tenfold with t, rows like this reach millions of radians once
		// |t| is near 100, and the reduced argument then keeps only about 5e-10 radians of
		// precision.
		sum += 6.03e-09 * cosOfAngle(3.81378921927 + 316428.22867391503 * tau);
		sum += 5.59e-09 * cosOfAngle(1.81894804124 + 17996.0311682222 * tau);
		sum += 4.37e-09 * cosOfAngle(2.28625594435 + 6303.8512454838 * tau);
		sum += 5.18e-09 * cosOfAngle(4.86069178322 + 20597.2439630412 * tau);
		sum += 4.24e-09 * cosOfAngle(6.23520018693 + 6489.2613984286 * tau);
		sum += 5.18e-09 * cosOfAngle(6.17617826756 + 0.2438174835 * tau);
		sum += 4.04e-09 * cosOfAngle(5.72804304258 + 5642.1982426092 * tau);
		sum += 4.58e-09 * cosOfAngle(1.34117773915 + 6287.0080032545 * tau);
		sum += 5.48e-09 * cosOfAngle(5.6845445832 + 155427.542936241 * tau);
		sum += 5.47e-09 * cosOfAngle(1.03391472061 + 3646.3503773544 * tau);
		sum += 4.28e-09 * cosOfAngle(4.69800981138 + 846.0828347512 * tau);
		sum += 4.13e-09 * cosOfAngle(6.02520699406 + 6279.4854213396 * tau);
		sum += 5.34e-09 * cosOfAngle(3.03030638223 + 66567.48586525429 * tau);
		sum += 3.83e-09 * cosOfAngle(1.49056949125 + 19800.9459562248 * tau);
		sum += 4.1e-09 * cosOfAngle(5.28319622279 + 18451.07854656599 * tau);
		sum += 3.52e-09 * cosOfAngle(4.68891600359 + 4907.3020501456 * tau);
		sum += 4.8e-09 * cosOfAngle(5.36572651091 + 348.924420448 * tau);
		sum += 3.44e-09 * cosOfAngle(5.89157452896 + 6546.1597733642 * tau);
		sum += 3.4e-09 * cosOfAngle(0.3755742644 + 13119.72110282519 * tau);
		sum += 4.34e-09 * cosOfAngle(4.98417785901 + 6702.5604938666 * tau);
		sum += 3.32e-09 * cosOfAngle(2.68902519126 + 29296.6153895786 * tau);
		sum += 4.48e-09 * cosOfAngle(2.16478480251 + 5905.7022420756 * tau);
		sum += 3.44e-09 * cosOfAngle(2.06546633735 + 49.7570254718 * tau);
		sum += 3.15e-09 * cosOfAngle(1.24023811803 + 4061.2192153944 * tau);
		sum += 3.24e-09 * cosOfAngle(2.30897526929 + 5017.508371365 * tau);
		sum += 4.13e-09 * cosOfAngle(0.17171692962 + 6286.6662786432 * tau);
		sum += 4.31e-09 * cosOfAngle(3.86601101393 + 12489.8856287072 * tau);
		sum += 3.49e-09 * cosOfAngle(4.55372342974 + 4933.2084403326 * tau);
		sum += 3.23e-09 * cosOfAngle(0.41971136084 + 10770.8932562618 * tau);
		sum += 3.41e-09 * cosOfAngle(2.68612860807 + 11.0457002639 * tau);
		sum += 3.16e-09 * cosOfAngle(3.52936906658 + 17782.7320727842 * tau);
		sum += 3.15e-09 * cosOfAngle(5.63357264999 + 568.8218740274 * tau);
		sum += 3.4e-09 * cosOfAngle(3.83571212349 + 10660.6869350424 * tau);
		sum += 2.97e-09 * cosOfAngle(0.62691416712 + 20995.3929664494 * tau);
		sum += 4.05e-09 * cosOfAngle(1.00085779471 + 16460.33352952499 * tau);
		sum += 4.14e-09 * cosOfAngle(1.21998752076 + 51092.7260508548 * tau);
		sum += 3.36e-09 * cosOfAngle(4.71465945226 + 6179.9830757728 * tau);
		sum += 3.61e-09 * cosOfAngle(3.71227508354 + 28237.2334593894 * tau);
		sum += 3.85e-09 * cosOfAngle(6.21925225757 + 24356.7807886416 * tau);
		sum += 3.27e-09 * cosOfAngle(1.05606504715 + 11919.140866668 * tau);
		sum += 3.27e-09 * cosOfAngle(6.14222420989 + 6254.6266625236 * tau);
		sum += 2.68e-09 * cosOfAngle(2.47224339737 + 664.75604513 * tau);
		sum += 2.69e-09 * cosOfAngle(1.86207884109 + 23141.5583829246 * tau);
		sum += 3.45e-09 * cosOfAngle(0.93461290184 + 6058.7310542895 * tau);
		sum += 2.96e-09 * cosOfAngle(4.5168755718 + 6418.1409300268 * tau);
		sum += 3.53e-09 * cosOfAngle(4.50033653082 + 36949.2308084242 * tau);
		sum += 2.6e-09 * cosOfAngle(4.04963546305 + 6525.8044539654 * tau);
		sum += 2.98e-09 * cosOfAngle(2.20046722622 + 156137.47598479927 * tau);
		sum += 2.53e-09 * cosOfAngle(3.49900838384 + 29864.334027309 * tau);
		sum += 2.54e-09 * cosOfAngle(2.44901693835 + 5331.3574437408 * tau);
		sum += 2.96e-09 * cosOfAngle(0.84347588787 + 5729.506447149 * tau);
		sum += 2.98e-09 * cosOfAngle(1.29194706125 + 22805.7355659936 * tau);
		sum += 2.41e-09 * cosOfAngle(2.00721280805 + 16737.5772365966 * tau);
		sum += 3.11e-09 * cosOfAngle(1.23668016334 + 6281.5913772831 * tau);
		sum += 2.4e-09 * cosOfAngle(2.51650377121 + 6245.0481773556 * tau);
		sum += 3.32e-09 * cosOfAngle(3.55576945724 + 7668.6374249425 * tau);
		sum += 2.64e-09 * cosOfAngle(4.44052061202 + 12964.300703391 * tau);
		sum += 2.57e-09 * cosOfAngle(1.79654471948 + 11080.1715789176 * tau);
		sum += 2.6e-09 * cosOfAngle(3.3307759842 + 5888.4499649322 * tau);
		sum += 2.85e-09 * cosOfAngle(0.3088636143 + 11823.1616394502 * tau);
		sum += 2.9e-09 * cosOfAngle(5.70141882483 + 77.673770428 * tau);
		sum += 2.55e-09 * cosOfAngle(4.0093966444 + 5881.4037282342 * tau);
		sum += 2.53e-09 * cosOfAngle(4.73318493678 + 16723.350142595 * tau);
		sum += 2.28e-09 * cosOfAngle(0.95333661324 + 5540.0857894588 * tau);
		sum += 3.19e-09 * cosOfAngle(1.38633229189 + 163096.18036118348 * tau);
		sum += 2.24e-09 * cosOfAngle(1.65156322696 + 10027.9031957292 * tau);
		sum += 2.26e-09 * cosOfAngle(0.34106460604 + 17796.9591667858 * tau);
		sum += 2.36e-09 * cosOfAngle(4.19817431922 + 19.66976089979 * tau);
		sum += 2.8e-09 * cosOfAngle(4.1408026897 + 12539.853380183 * tau);
		sum += 2.75e-09 * cosOfAngle(5.50306930248 + 32.5325507914 * tau);
		sum += 2.23e-09 * cosOfAngle(5.23334210294 + 56.8983749356 * tau);
		sum += 2.17e-09 * cosOfAngle(6.08587881787 + 6805.6532680852 * tau);
		sum += 2.8e-09 * cosOfAngle(4.52472044653 + 6016.4688082696 * tau);
		sum += 2.27e-09 * cosOfAngle(5.06509843737 + 6277.552925684 * tau);
		sum += 2.26e-09 * cosOfAngle(5.17755154305 + 11720.0688652316 * tau);
		sum += 2.45e-09 * cosOfAngle(3.96486270306 + 22.7752014508 * tau);
		sum += 2.2e-09 * cosOfAngle(4.7207808197 + 6.62855890001 * tau);
		sum += 2.07e-09 * cosOfAngle(5.71701403951 + 41.5507909848 * tau);
		sum += 2.04e-09 * cosOfAngle(3.9122741125 + 2699.7348193176 * tau);
		sum += 2.09e-09 * cosOfAngle(0.86881969011 + 6321.1035226272 * tau);
		sum += 2e-09 * cosOfAngle(2.11984445273 + 4274.5183108324 * tau);
		sum += 2e-09 * cosOfAngle(5.39839888163 + 6019.9919266186 * tau);
		sum += 2.09e-09 * cosOfAngle(5.67606291663 + 11293.4706743556 * tau);
		sum += 2.52e-09 * cosOfAngle(1.64965729351 + 9380.9596727172 * tau);
		sum += 2.75e-09 * cosOfAngle(5.04826903506 + 73.297125859 * tau);
		sum += 2.08e-09 * cosOfAngle(1.88207277133 + 11300.5842213564 * tau);
		sum += 2.72e-09 * cosOfAngle(0.74640926842 + 1975.492545856 * tau);
		sum += 1.99e-09 * cosOfAngle(3.30836672397 + 22743.4093795164 * tau);
		sum += 2.69e-09 * cosOfAngle(4.48560812155 + 64471.99124174489 * tau);
		sum += 1.92e-09 * cosOfAngle(2.17464236325 + 5863.5912061162 * tau);
		sum += 2.28e-09 * cosOfAngle(5.85373115869 + 128.0188433374 * tau);
		sum += 2.61e-09 * cosOfAngle(2.64321183295 + 55022.9357470744 * tau);
		sum += 2.2e-09 * cosOfAngle(5.75012110079 + 29.429508536 * tau);
		sum += 1.87e-09 * cosOfAngle(4.03230554718 + 467.9649903544 * tau);
		sum += 2e-09 * cosOfAngle(5.60556112058 + 1066.49547719 * tau);
		sum += 2.31e-09 * cosOfAngle(1.09802712785 + 12341.8069042809 * tau);
		sum += 1.99e-09 * cosOfAngle(0.295006252 + 149.5631971346 * tau);
		sum += 2.49e-09 * cosOfAngle(5.10473210814 + 7875.6718636242 * tau);
		sum += 2.08e-09 * cosOfAngle(0.93013835019 + 14919.0178537546 * tau);
		sum += 1.79e-09 * cosOfAngle(0.87104393079 + 12721.572099417 * tau);
		sum += 2.03e-09 * cosOfAngle(1.56920753653 + 28286.9904848612 * tau);
		sum += 1.79e-09 * cosOfAngle(2.47036386443 + 16062.1845261168 * tau);
		sum += 1.98e-09 * cosOfAngle(3.54061588502 + 30.914125635 * tau);
		sum += 1.71e-09 * cosOfAngle(3.45356518113 + 5327.4761083828 * tau);
		sum += 1.83e-09 * cosOfAngle(0.72325421604 + 6272.0301497275 * tau);
		sum += 2.16e-09 * cosOfAngle(2.97174580686 + 19402.7969528166 * tau);
		sum += 1.68e-09 * cosOfAngle(2.51550550242 + 23937.856389741 * tau);
		sum += 1.95e-09 * cosOfAngle(0.09045393425 + 156.4007205024 * tau);
		// Five times the first row's frequency, completing the run of exact multiples from two to
		// five.
		sum += 1.79e-09 * cosOfAngle(4.4947179809 + 31415.379249957 * tau);
		sum += 2.16e-09 * cosOfAngle(0.42177594328 + 23539.7073863328 * tau);
		sum += 1.89e-09 * cosOfAngle(0.37542530191 + 9814.6041002912 * tau);
		sum += 2.18e-09 * cosOfAngle(2.36835880025 + 16627.3709153772 * tau);
		sum += 1.66e-09 * cosOfAngle(4.23182968446 + 16840.67001081519 * tau);
		sum += 2e-09 * cosOfAngle(2.02153258098 + 16097.6799502826 * tau);
		sum += 1.69e-09 * cosOfAngle(0.91318727 + 95.9792272178 * tau);
		sum += 2.11e-09 * cosOfAngle(5.73370637657 + 151.8972810852 * tau);
		sum += 2.04e-09 * cosOfAngle(0.42643085174 + 515.463871093 * tau);
		sum += 2.12e-09 * cosOfAngle(3.00233538977 + 12043.574281889 * tau);
		sum += 1.92e-09 * cosOfAngle(5.46153589821 + 6379.0550772092 * tau);
		sum += 1.65e-09 * cosOfAngle(1.38698167064 + 4171.4255366138 * tau);
		sum += 1.6e-09 * cosOfAngle(6.23798383332 + 202.2533951741 * tau);
		sum += 2.15e-09 * cosOfAngle(0.20889073407 + 5621.8429232104 * tau);
		sum += 1.81e-09 * cosOfAngle(4.12439203622 + 13341.6743113068 * tau);
		sum += 1.53e-09 * cosOfAngle(1.24460848836 + 29826.3063546732 * tau);
		sum += 1.5e-09 * cosOfAngle(3.12999753018 + 799.8211251654 * tau);
		sum += 1.75e-09 * cosOfAngle(4.55671604437 + 239424.39025435288 * tau);
		sum += 1.92e-09 * cosOfAngle(1.33928820063 + 394.6258850592 * tau);
		sum += 1.49e-09 * cosOfAngle(2.65697593276 + 21.335640467 * tau);
		sum += 1.46e-09 * cosOfAngle(5.58021191726 + 412.3710968744 * tau);
		sum += 1.56e-09 * cosOfAngle(3.75650175503 + 12323.4230960088 * tau);
		sum += 1.43e-09 * cosOfAngle(3.75708566606 + 58864.5439181463 * tau);
		sum += 1.43e-09 * cosOfAngle(3.28248547724 + 29.8214381488 * tau);
		sum += 1.44e-09 * cosOfAngle(1.07862546598 + 1265.5674786264 * tau);
		sum += 1.48e-09 * cosOfAngle(0.23389236655 + 10021.8372800994 * tau);
		sum += 1.93e-09 * cosOfAngle(5.92751083086 + 40879.4405046438 * tau);
		sum += 1.4e-09 * cosOfAngle(4.97612440269 + 158.9435177832 * tau);
		sum += 1.48e-09 * cosOfAngle(2.61640453469 + 17157.0618804718 * tau);
		sum += 1.41e-09 * cosOfAngle(3.66871308723 + 26084.0218062162 * tau);
		sum += 1.47e-09 * cosOfAngle(5.09968173403 + 661.232926781 * tau);
		sum += 1.46e-09 * cosOfAngle(4.96885605695 + 57375.8019008462 * tau);
		sum += 1.42e-09 * cosOfAngle(0.78678347839 + 12779.4507954208 * tau);
		sum += 1.34e-09 * cosOfAngle(4.79432636012 + 111.1866422876 * tau);
		sum += 1.4e-09 * cosOfAngle(1.27748013377 + 107.6635239386 * tau);
		sum += 1.69e-09 * cosOfAngle(2.74893543762 + 26735.9452622132 * tau);
		sum += 1.65e-09 * cosOfAngle(3.95288000638 + 6357.8574485587 * tau);
		sum += 1.83e-09 * cosOfAngle(5.43418358741 + 369.6998159404 * tau);
		sum += 1.34e-09 * cosOfAngle(3.09132862833 + 17.812522118 * tau);
		sum += 1.32e-09 * cosOfAngle(3.05633896779 + 22490.9621214934 * tau);
		sum += 1.34e-09 * cosOfAngle(4.09472795832 + 6599.467719648 * tau);
		sum += 1.81e-09 * cosOfAngle(4.22950689891 + 966.9708774356 * tau);
		sum += 1.52e-09 * cosOfAngle(5.28885894415 + 12669.2444742014 * tau);
		sum += 1.5e-09 * cosOfAngle(5.86819430908 + 97238.62754448749 * tau);
		sum += 1.42e-09 * cosOfAngle(5.87266532526 + 22476.73502749179 * tau);
		sum += 1.45e-09 * cosOfAngle(5.07330784304 + 87.30820453981 * tau);
		sum += 1.33e-09 * cosOfAngle(5.65471067133 + 31.9723058168 * tau);
		sum += 1.24e-09 * cosOfAngle(2.83326217072 + 12566.2190102856 * tau);
		sum += 1.35e-09 * cosOfAngle(3.12861731644 + 32217.2001810808 * tau);
		sum += 1.37e-09 * cosOfAngle(0.86487461904 + 9924.8104215106 * tau);
		sum += 1.72e-09 * cosOfAngle(1.98369595114 + 174242.4659640497 * tau);
		// One of the highest frequencies in this block: at tau = 0.1 its argument is about 32757
		// radians, roughly 5214 turns, and cosOfAngle reduces it like every other row.
		sum += 1.7e-09 * cosOfAngle(4.41115280254 + 327574.51427678124 * tau);
		sum += 1.51e-09 * cosOfAngle(0.46542099527 + 39609.6545831656 * tau);
		sum += 1.48e-09 * cosOfAngle(2.13439571118 + 491.6632924588 * tau);
		sum += 1.53e-09 * cosOfAngle(3.78801830344 + 17363.24742890899 * tau);
		sum += 1.65e-09 * cosOfAngle(5.31654110459 + 16943.7627850338 * tau);
		sum += 1.65e-09 * cosOfAngle(4.06747587817 + 58953.145443294 * tau);
		sum += 1.18e-09 * cosOfAngle(0.63846333239 + 6.0659156298 * tau);
		sum += 1.59e-09 * cosOfAngle(0.86086959274 + 221995.02880149524 * tau);
		sum += 1.19e-09 * cosOfAngle(5.96432932413 + 1385.8952763362 * tau);
		sum += 1.14e-09 * cosOfAngle(5.16516114595 + 25685.872802808 * tau);
		sum += 1.12e-09 * cosOfAngle(3.39403722178 + 21393.5419698576 * tau);
		sum += 1.12e-09 * cosOfAngle(4.92889233335 + 56.8032621698 * tau);
		sum += 1.19e-09 * cosOfAngle(2.40637635942 + 18635.9284545362 * tau);
		sum += 1.15e-09 * cosOfAngle(0.23374479051 + 418.9243989006 * tau);
		sum += 1.22e-09 * cosOfAngle(0.93575234049 + 24492.40611365159 * tau);
		sum += 1.15e-09 * cosOfAngle(4.58880032176 + 26709.6469424134 * tau);
		sum += 1.3e-09 * cosOfAngle(4.85539251 + 22345.2603761082 * tau);
		sum += 1.4e-09 * cosOfAngle(1.09413073202 + 44809.6502008634 * tau);
		sum += 1.12e-09 * cosOfAngle(6.05401806281 + 433.7117378768 * tau);
		sum += 1.04e-09 * cosOfAngle(1.54931540602 + 127.9515330346 * tau);
		sum += 1.05e-09 * cosOfAngle(4.82620858888 + 33794.5437235286 * tau);
		sum += 1.02e-09 * cosOfAngle(4.12448497391 + 15664.03552270859 * tau);
		sum += 1.07e-09 * cosOfAngle(4.67919356465 + 77690.75950573849 * tau);
		sum += 1.18e-09 * cosOfAngle(4.5232017012 + 19004.6479494084 * tau);
		sum += 1.07e-09 * cosOfAngle(5.71774478555 + 77736.78343050249 * tau);
		sum += 1.43e-09 * cosOfAngle(1.81201813018 + 4214.0690150848 * tau);
		sum += 1.25e-09 * cosOfAngle(1.14419195615 + 625.6701923124 * tau);
		sum += 1.24e-09 * cosOfAngle(3.27736514057 + 12566.08438968 * tau);
		sum += 1.1e-09 * cosOfAngle(1.08682570828 + 2787.0430238574 * tau);
		sum += 1.05e-09 * cosOfAngle(1.78318141871 + 18139.2945014159 * tau);
		sum += 1.02e-09 * cosOfAngle(4.75119578149 + 12242.6462833254 * tau);
		sum += 1.37e-09 * cosOfAngle(1.43510636754 + 86464.6133168312 * tau);
		sum += 1.01e-09 * cosOfAngle(4.91289409429 + 401.6721217572 * tau);
		sum += 1.29e-09 * cosOfAngle(1.23567904485 + 12029.3471878874 * tau);
		sum += 1.38e-09 * cosOfAngle(2.45654707999 + 7576.560073574 * tau);
		sum += 1.03e-09 * cosOfAngle(0.40004073416 + 90279.92316810328 * tau);
		sum += 1.08e-09 * cosOfAngle(0.9898977494 + 5636.0650166766 * tau);
		sum += 1.17e-09 * cosOfAngle(5.17362872063 + 34520.3093093808 * tau);
		sum += 1e-09 * cosOfAngle(3.95534628189 + 5547.1993364596 * tau);
		sum += 9.8e-10 * cosOfAngle(1.28118280598 + 21548.9623692918 * tau);
		sum += 9.7e-10 * cosOfAngle(3.34717130592 + 16310.9790457206 * tau);
		sum += 9.8e-10 * cosOfAngle(4.37041908717 + 34513.2630726828 * tau);
		sum += 1.25e-09 * cosOfAngle(2.7216443296 + 24065.80792277559 * tau);
		sum += 1.02e-09 * cosOfAngle(0.66938025772 + 10239.5838660108 * tau);
		sum += 1.19e-09 * cosOfAngle(1.21689479331 + 1478.8665740644 * tau);
		sum += 9.4e-10 * cosOfAngle(1.99595224256 + 13362.4497067992 * tau);
		sum += 9.4e-10 * cosOfAngle(4.30965982872 + 26880.3198130326 * tau);
		sum += 9.5e-10 * cosOfAngle(2.89807657534 + 34911.412076091 * tau);
		sum += 1.06e-09 * cosOfAngle(1.0015665359 + 16522.6597160022 * tau);
		sum += 9.7e-10 * cosOfAngle(0.89642320201 + 71980.63357473118 * tau);
		sum += 1.16e-09 * cosOfAngle(4.19967201116 + 206.7007372966 * tau);
		sum += 9.9e-10 * cosOfAngle(1.37437847718 + 1039.0266107904 * tau);
		sum += 1.26e-09 * cosOfAngle(3.21642544972 + 305281.9430710488 * tau);
		sum += 9.4e-10 * cosOfAngle(0.6899787606 + 7834.1210726394 * tau);
		sum += 9.4e-10 * cosOfAngle(5.58132218606 + 3104.9300594238 * tau);
		sum += 9.5e-10 * cosOfAngle(3.0382374111 + 8982.810669309 * tau);
		sum += 1.08e-09 * cosOfAngle(0.52696637156 + 276.7457718644 * tau);
		sum += 1.24e-09 * cosOfAngle(3.43899862683 + 172146.9713405403 * tau);
		sum += 1.02e-09 * cosOfAngle(1.04031728553 + 95143.1329209781 * tau);
		sum += 1.04e-09 * cosOfAngle(3.39218586218 + 290.972865866 * tau);
		sum += 1.1e-09 * cosOfAngle(3.68205877433 + 22380.755800274 * tau);
		sum += 1.17e-09 * cosOfAngle(0.78475956902 + 83286.91426955358 * tau);
		sum += 8.3e-10 * cosOfAngle(0.18241793425 + 15141.390794312 * tau);
		sum += 8.9e-10 * cosOfAngle(4.45371820659 + 792.7748884674 * tau);
		sum += 8.2e-10 * cosOfAngle(4.80703651241 + 6819.8803620868 * tau);
		sum += 8.7e-10 * cosOfAngle(3.43122851097 + 27707.5424942948 * tau);
		sum += 1.01e-09 * cosOfAngle(5.32081603011 + 2301.58581590939 * tau);
		sum += 8.2e-10 * cosOfAngle(0.87060089842 + 10241.2022911672 * tau);
		sum += 8.6e-10 * cosOfAngle(4.61919461931 + 36147.4098773004 * tau);
		sum += 9.5e-10 * cosOfAngle(2.87032884659 + 23020.65308658799 * tau);
		sum += 8.8e-10 * cosOfAngle(3.2113316569 + 33326.5787331742 * tau);
		sum += 8e-10 * cosOfAngle(1.84900424847 + 21424.4666443034 * tau);
		sum += 1.01e-09 * cosOfAngle(4.18796434479 + 30666.1549584328 * tau);
		sum += 1.07e-09 * cosOfAngle(5.77864921649 + 34115.1140692746 * tau);
		sum += 1.04e-09 * cosOfAngle(1.08739495962 + 6288.5987742988 * tau);
		sum += 1.1e-09 * cosOfAngle(3.32898859416 + 72140.6286666874 * tau);
		sum += 8.7e-10 * cosOfAngle(4.40657711727 + 142.1786270362 * tau);
		sum += 1.09e-09 * cosOfAngle(1.94546030825 + 24279.10701821359 * tau);
		sum += 8.7e-10 * cosOfAngle(4.32472045435 + 742.9900605326 * tau);
		sum += 1.07e-09 * cosOfAngle(4.91580912547 + 277.0349937414 * tau);
		sum += 8.8e-10 * cosOfAngle(2.10180220766 + 26482.1708096244 * tau);
		sum += 8.6e-10 * cosOfAngle(4.01887374432 + 12491.3701014155 * tau);
		sum += 1.06e-09 * cosOfAngle(5.49092372854 + 62883.3551395136 * tau);
		sum += 8e-10 * cosOfAngle(6.19781316983 + 6709.6740408674 * tau);
		sum += 8.8e-10 * cosOfAngle(2.09872810657 + 238004.5241572363 * tau);
		sum += 8.3e-10 * cosOfAngle(4.90662164029 + 51.28033786241 * tau);
		sum += 9.5e-10 * cosOfAngle(4.13387406591 + 18216.443810661 * tau);
		sum += 7.8e-10 * cosOfAngle(6.0694939168 + 148434.53403769128 * tau);
		sum += 7.9e-10 * cosOfAngle(3.03048221644 + 838.9692877504 * tau);
		sum += 7.4e-10 * cosOfAngle(5.49813051211 + 29026.48522950779 * tau);
		sum += 7.3e-10 * cosOfAngle(3.05008665738 + 567.7186377304 * tau);
		sum += 8.4e-10 * cosOfAngle(0.46604373274 + 45.1412196366 * tau);
		sum += 9.3e-10 * cosOfAngle(2.52267536308 + 48739.859897083 * tau);
		sum += 7.6e-10 * cosOfAngle(1.76418124905 + 41654.9631159678 * tau);
		sum += 6.7e-10 * cosOfAngle(5.77851227793 + 6311.5250374592 * tau);
		sum += 6.2e-10 * cosOfAngle(3.32967880172 + 15508.6151232744 * tau);
		sum += 7.9e-10 * cosOfAngle(5.59773841328 + 71960.38658322369 * tau);
		sum += 5.7e-10 * cosOfAngle(3.90629505268 + 5999.2165311262 * tau);
		sum += 6.1e-10 * cosOfAngle(0.05695043232 + 7856.89627409019 * tau);
		sum += 6.1e-10 * cosOfAngle(5.63297958433 + 7863.9425107882 * tau);
		sum += 6.5e-10 * cosOfAngle(3.72178394016 + 12573.2652469836 * tau);
		sum += 5.7e-10 * cosOfAngle(4.18217219541 + 26087.9031415742 * tau);
		sum += 6.6e-10 * cosOfAngle(3.92262333487 + 69853.3520756813 * tau);
		sum += 5.3e-10 * cosOfAngle(5.51119362045 + 77710.24834977149 * tau);
		sum += 5.3e-10 * cosOfAngle(4.88573986961 + 77717.29458646949 * tau);
		sum += 6.2e-10 * cosOfAngle(2.88876342225 + 9411.4646150872 * tau);
		sum += 5.1e-10 * cosOfAngle(1.12657183874 + 82576.9812209953 * tau);
		sum += 4.5e-10 * cosOfAngle(2.95671076719 + 24602.61243487099 * tau);
		sum += 4e-10 * cosOfAngle(5.55145719241 + 12565.1713789146 * tau);
		sum += 3.9e-10 * cosOfAngle(1.20838190039 + 18842.11400297339 * tau);
		sum += 4.5e-10 * cosOfAngle(3.18590558749 + 45585.1728121874 * tau);
		// Last tau^0 row. Its amplitude of 4.9e-10 radians is about 2.8e-8 degrees once converted,
		// far below the 1e-6 step kept by solarCoordinate's six-decimal truncation.
		sum += 4.9e-10 * cosOfAngle(2.44790934886 + 13613.804277336 * tau);

		// This is the coefficient of tau^1. Its constant dominates: at tau = 0.1, which is t = 1,
		// it adds about 628.33 to the total, roughly 100 turns of 2pi. Multiplied out directly
		// that would be about 36000.8 degrees, so the raw total grows by many turns per unit of t
		// and reaches normalizeRadians before the degree factor is applied.
		double sum1 = 6283.31966747491;
		// First row of the tau^1 block. It uses the same 6283.0758499914 frequency as the first
		// tau^0 row but with phase 2.67823455584. At tau = 0 its cosine is about -0.8946, giving
		// about -0.00184, which is tiny beside the 6283.32 constant.
		sum1 += 0.00206058863 * cosOfAngle(2.67823455584 + 6283.0758499914 * tau);
		sum1 += 4.30343e-05 * cosOfAngle(2.63512650414 + 12566.1516999828 * tau);
		sum1 += 4.25264e-06 * cosOfAngle(1.59046980729 + 3.523118349 * tau);
		sum1 += 1.08977e-06 * cosOfAngle(2.96618001993 + 1577.3435424478 * tau);
		sum1 += 9.3478e-07 * cosOfAngle(2.59212835365 + 18849.2275499742 * tau);
		sum1 += 1.19261e-06 * cosOfAngle(5.79557487799 + 26.2983197998 * tau);
		sum1 += 7.2122e-07 * cosOfAngle(1.13846158196 + 529.6909650946 * tau);
		sum1 += 6.7768e-07 * cosOfAngle(1.87472304791 + 398.1490034082 * tau);
		sum1 += 6.7327e-07 * cosOfAngle(4.40918235168 + 5507.5532386674 * tau);
		sum1 += 5.9027e-07 * cosOfAngle(2.8879703846 + 5223.6939198022 * tau);
		sum1 += 5.5976e-07 * cosOfAngle(2.17471680261 + 155.4203994342 * tau);
		sum1 += 4.5407e-07 * cosOfAngle(0.39803079805 + 796.2980068164 * tau);
		sum1 += 3.6369e-07 * cosOfAngle(0.46624739835 + 775.522611324 * tau);
		sum1 += 2.8958e-07 * cosOfAngle(2.64707383882 + 7.1135470008 * tau);
		sum1 += 1.9097e-07 * cosOfAngle(1.84628332577 + 5486.777843175 * tau);
		sum1 += 2.0844e-07 * cosOfAngle(5.34138275149 + 0.9803210682 * tau);
		sum1 += 1.8508e-07 * cosOfAngle(4.96855124577 + 213.299095438 * tau);
		sum1 += 1.6233e-07 * cosOfAngle(0.03216483047 + 2544.3144198834 * tau);
		sum1 += 1.7293e-07 * cosOfAngle(2.99116864949 + 6275.9623029906 * tau);
		sum1 += 1.5832e-07 * cosOfAngle(1.43049285325 + 2146.1654164752 * tau);
		sum1 += 1.4615e-07 * cosOfAngle(1.20532366323 + 10977.078804699 * tau);
		sum1 += 1.1877e-07 * cosOfAngle(3.25804815607 + 5088.6288397668 * tau);
		sum1 += 1.1514e-07 * cosOfAngle(2.07502418155 + 4694.0029547076 * tau);
		sum1 += 9.721e-08 * cosOfAngle(4.23925472239 + 1349.8674096588 * tau);
		sum1 += 9.969e-08 * cosOfAngle(1.30262991097 + 6286.5989683404 * tau);
		sum1 += 9.452e-08 * cosOfAngle(2.69957062864 + 242.728603974 * tau);
		sum1 += 1.2461e-07 * cosOfAngle(2.83432285512 + 1748.016413067 * tau);
		sum1 += 1.1808e-07 * cosOfAngle(5.2737979048 + 1194.4470102246 * tau);
		sum1 += 8.577e-08 * cosOfAngle(5.64475868067 + 951.7184062506 * tau);
		sum1 += 1.0641e-07 * cosOfAngle(0.76614199202 + 553.5694028424 * tau);
		sum1 += 7.576e-08 * cosOfAngle(5.30062664886 + 2352.8661537718 * tau);
		sum1 += 5.834e-08 * cosOfAngle(1.76649917904 + 1059.3819301892 * tau);
		sum1 += 6.385e-08 * cosOfAngle(2.65033984967 + 9437.762934887 * tau);
		sum1 += 5.223e-08 * cosOfAngle(5.66135767624 + 71430.69561812909 * tau);
		sum1 += 5.305e-08 * cosOfAngle(0.90857521574 + 3154.6870848956 * tau);
		sum1 += 6.101e-08 * cosOfAngle(4.66632584188 + 4690.4798363586 * tau);
		sum1 += 4.33e-08 * cosOfAngle(0.24102555403 + 6812.766815086 * tau);
		sum1 += 5.041e-08 * cosOfAngle(1.42490103709 + 6438.4962494256 * tau);
		sum1 += 4.259e-08 * cosOfAngle(0.77355900599 + 10447.3878396044 * tau);
		sum1 += 5.198e-08 * cosOfAngle(1.85353197345 + 801.8209311238 * tau);
		sum1 += 3.744e-08 * cosOfAngle(2.00119516488 + 8031.0922630584 * tau);
		sum1 += 3.558e-08 * cosOfAngle(2.42901552681 + 14143.4952424306 * tau);
		sum1 += 3.372e-08 * cosOfAngle(3.86210700128 + 1592.5960136328 * tau);
		sum1 += 3.374e-08 * cosOfAngle(0.88776219727 + 12036.4607348882 * tau);
		sum1 += 3.175e-08 * cosOfAngle(3.18785710594 + 4705.7323075436 * tau);
		sum1 += 3.221e-08 * cosOfAngle(0.61599835472 + 8429.2412664666 * tau);
		sum1 += 4.132e-08 * cosOfAngle(5.23992859705 + 7084.8967811152 * tau);
		sum1 += 2.97e-08 * cosOfAngle(6.07026318493 + 4292.3308329504 * tau);
		sum1 += 2.9e-08 * cosOfAngle(2.32464208411 + 20.3553193988 * tau);
		sum1 += 3.504e-08 * cosOfAngle(4.79975694359 + 6279.5527316424 * tau);
		sum1 += 2.95e-08 * cosOfAngle(1.43108874817 + 5746.271337896 * tau);
		sum1 += 2.697e-08 * cosOfAngle(4.80368225199 + 7234.794256242 * tau);
		sum1 += 2.531e-08 * cosOfAngle(6.22290682655 + 6836.6452528338 * tau);
		sum1 += 2.745e-08 * cosOfAngle(0.93466065396 + 5760.4984318976 * tau);
		sum1 += 3.25e-08 * cosOfAngle(3.39954640038 + 7632.9432596502 * tau);
		sum1 += 2.277e-08 * cosOfAngle(5.00277837672 + 17789.845619785 * tau);
		sum1 += 2.075e-08 * cosOfAngle(3.95534978634 + 10213.285546211 * tau);
		sum1 += 2.061e-08 * cosOfAngle(2.22411683077 + 5856.4776591154 * tau);
		sum1 += 2.252e-08 * cosOfAngle(5.67166499885 + 11499.6562227928 * tau);
		sum1 += 2.148e-08 * cosOfAngle(5.20184578235 + 11513.8833167944 * tau);
		sum1 += 1.886e-08 * cosOfAngle(0.53198320577 + 3340.6124266998 * tau);
		sum1 += 1.875e-08 * cosOfAngle(4.73511970207 + 83996.84731811189 * tau);
		sum1 += 2.06e-08 * cosOfAngle(2.54987293999 + 25132.3033999656 * tau);
		sum1 += 1.794e-08 * cosOfAngle(1.47435409831 + 4164.311989613 * tau);
		sum1 += 1.778e-08 * cosOfAngle(3.02473091781 + 5.5229243074 * tau);
		sum1 += 2.029e-08 * cosOfAngle(0.90960209983 + 6256.7775301916 * tau);
		sum1 += 2.075e-08 * cosOfAngle(2.26767270157 + 522.5774180938 * tau);
		sum1 += 1.772e-08 * cosOfAngle(3.02622802353 + 5753.3848848968 * tau);
		sum1 += 1.569e-08 * cosOfAngle(6.12410242782 + 5216.5803728014 * tau);
		sum1 += 1.59e-08 * cosOfAngle(4.63713748247 + 3.2863574178 * tau);
		sum1 += 1.542e-08 * cosOfAngle(4.20004448567 + 13367.9726311066 * tau);
		sum1 += 1.427e-08 * cosOfAngle(1.19088061711 + 3894.1818295422 * tau);
		sum1 += 1.375e-08 * cosOfAngle(3.09301252193 + 135.0650800354 * tau);
		sum1 += 1.359e-08 * cosOfAngle(4.24532506641 + 426.598190876 * tau);
		sum1 += 1.34e-08 * cosOfAngle(5.76511818622 + 6040.3472460174 * tau);
		sum1 += 1.284e-08 * cosOfAngle(3.08524663344 + 5643.1785636774 * tau);
		sum1 += 1.25e-08 * cosOfAngle(3.07748157144 + 11926.2544136688 * tau);
		sum1 += 1.551e-08 * cosOfAngle(3.07665451458 + 6681.2248533996 * tau);
		sum1 += 1.268e-08 * cosOfAngle(2.09196018331 + 6290.1893969922 * tau);
		sum1 += 1.144e-08 * cosOfAngle(3.24444699514 + 12168.0026965746 * tau);
		sum1 += 1.248e-08 * cosOfAngle(3.44504937285 + 536.8045120954 * tau);
		sum1 += 1.118e-08 * cosOfAngle(2.31829670425 + 16730.4636895958 * tau);
		sum1 += 1.105e-08 * cosOfAngle(5.31966001019 + 23.8784377478 * tau);
		sum1 += 1.051e-08 * cosOfAngle(3.75015946014 + 7860.4193924392 * tau);
		sum1 += 1.025e-08 * cosOfAngle(2.44688534235 + 1990.745017041 * tau);
		sum1 += 9.62e-09 * cosOfAngle(0.81771017882 + 3.881335358 * tau);
		sum1 += 9.1e-09 * cosOfAngle(0.41727865299 + 7079.3738568078 * tau);
		sum1 += 8.83e-09 * cosOfAngle(5.16833917651 + 11790.6290886588 * tau);
		sum1 += 9.57e-09 * cosOfAngle(4.07673573735 + 6127.6554505572 * tau);
		sum1 += 1.11e-08 * cosOfAngle(3.90096793825 + 11506.7697697936 * tau);
		sum1 += 8.02e-09 * cosOfAngle(3.88778875582 + 10973.55568635 * tau);
		sum1 += 7.8e-09 * cosOfAngle(2.39934293755 + 1589.0728952838 * tau);
		sum1 += 7.58e-09 * cosOfAngle(1.30034364248 + 103.0927742186 * tau);
		sum1 += 7.49e-09 * cosOfAngle(4.962758033 + 6496.3749454294 * tau);
		sum1 += 7.65e-09 * cosOfAngle(3.36312388424 + 36.0278666774 * tau);
		sum1 += 9.15e-09 * cosOfAngle(5.41543742089 + 206.1855484372 * tau);
		sum1 += 7.76e-09 * cosOfAngle(2.57589093871 + 11371.7046897582 * tau);
		sum1 += 7.72e-09 * cosOfAngle(3.98369209464 + 955.5997416086 * tau);
		sum1 += 7.49e-09 * cosOfAngle(5.17890001805 + 10969.9652576982 * tau);
		sum1 += 8.06e-09 * cosOfAngle(0.34218864254 + 9917.6968745098 * tau);
		sum1 += 7.28e-09 * cosOfAngle(5.20962563787 + 38.0276726358 * tau);
		sum1 += 6.85e-09 * cosOfAngle(2.77592961854 + 20.7753954924 * tau);
		sum1 += 6.36e-09 * cosOfAngle(4.28242193632 + 28.4491874678 * tau);
		sum1 += 6.08e-09 * cosOfAngle(5.63278508906 + 10984.1923516998 * tau);
		sum1 += 7.04e-09 * cosOfAngle(5.60738823665 + 3738.761430108 * tau);
		sum1 += 6.85e-09 * cosOfAngle(0.38876148682 + 15.252471185 * tau);
		sum1 += 6.01e-09 * cosOfAngle(0.73489602442 + 419.4846438752 * tau);
		sum1 += 7.16e-09 * cosOfAngle(2.65279791438 + 6309.3741697912 * tau);
		sum1 += 5.84e-09 * cosOfAngle(5.54502568227 + 17298.1823273262 * tau);
		sum1 += 6.5e-09 * cosOfAngle(1.13379656406 + 7058.5984613154 * tau);
		sum1 += 6.88e-09 * cosOfAngle(2.59683891779 + 3496.032826134 * tau);
		sum1 += 4.85e-09 * cosOfAngle(0.44467180946 + 12352.8526045448 * tau);
		sum1 += 5.28e-09 * cosOfAngle(2.74936967681 + 3930.2096962196 * tau);
		sum1 += 5.97e-09 * cosOfAngle(5.27668281777 + 10575.4066829418 * tau);
		sum1 += 5.83e-09 * cosOfAngle(3.1892906781 + 4732.0306273434 * tau);
		sum1 += 5.26e-09 * cosOfAngle(5.01697321546 + 5884.9268465832 * tau);
		sum1 += 5.4e-09 * cosOfAngle(1.29175137075 + 640.8776073822 * tau);
		sum1 += 4.73e-09 * cosOfAngle(5.4995330697 + 5230.807466803 * tau);
		sum1 += 4.06e-09 * cosOfAngle(5.21248452189 + 220.4126424388 * tau);
		sum1 += 3.95e-09 * cosOfAngle(1.87474483222 + 16200.7727245012 * tau);
		sum1 += 3.7e-09 * cosOfAngle(3.84921354713 + 18073.7049386502 * tau);
		sum1 += 3.67e-09 * cosOfAngle(0.88533542778 + 6283.14316029419 * tau);
		sum1 += 3.79e-09 * cosOfAngle(0.37983009325 + 10177.2576795336 * tau);
		sum1 += 3.56e-09 * cosOfAngle(3.84145204913 + 11712.9553182308 * tau);
		sum1 += 3.74e-09 * cosOfAngle(5.01577520608 + 7.046236698 * tau);
		sum1 += 3.81e-09 * cosOfAngle(4.30250406634 + 6062.6632075526 * tau);
		sum1 += 4.71e-09 * cosOfAngle(0.86381834647 + 6069.7767545534 * tau);
		sum1 += 3.67e-09 * cosOfAngle(1.32943839763 + 6283.0085396886 * tau);
		sum1 += 4.6e-09 * cosOfAngle(5.19667219575 + 6284.0561710596 * tau);
		sum1 += 3.33e-09 * cosOfAngle(5.54256205741 + 4686.8894077068 * tau);
		sum1 += 3.41e-09 * cosOfAngle(4.36522989934 + 7238.6755916 * tau);
		sum1 += 3.36e-09 * cosOfAngle(4.00205876835 + 3097.88382272579 * tau);
		sum1 += 3.59e-09 * cosOfAngle(6.22679790284 + 245.8316462294 * tau);
		sum1 += 3.07e-09 * cosOfAngle(2.35299010924 + 170.6728706192 * tau);
		sum1 += 3.43e-09 * cosOfAngle(3.77164927143 + 6076.8903015542 * tau);
		sum1 += 2.96e-09 * cosOfAngle(5.44152227481 + 17260.1546546904 * tau);
		sum1 += 3.28e-09 * cosOfAngle(0.13837875384 + 11015.1064773348 * tau);
		sum1 += 2.68e-09 * cosOfAngle(1.1390455063 + 12569.6748183318 * tau);
		sum1 += 2.63e-09 * cosOfAngle(0.00538633678 + 4136.9104335162 * tau);
		sum1 += 2.82e-09 * cosOfAngle(5.0439983748 + 7477.522860216 * tau);
		sum1 += 2.88e-09 * cosOfAngle(3.13401177517 + 12559.038152982 * tau);
		sum1 += 2.59e-09 * cosOfAngle(0.93882269387 + 5642.1982426092 * tau);
		sum1 += 2.92e-09 * cosOfAngle(1.98420020514 + 12132.439962106 * tau);
		sum1 += 2.47e-09 * cosOfAngle(3.84244798532 + 5429.8794682394 * tau);
		sum1 += 2.45e-09 * cosOfAngle(5.70467521726 + 65147.6197681377 * tau);
		sum1 += 2.41e-09 * cosOfAngle(0.99480969552 + 3634.6210245184 * tau);
		sum1 += 2.46e-09 * cosOfAngle(3.06168069935 + 110.2063212194 * tau);
		sum1 += 2.39e-09 * cosOfAngle(6.11855909114 + 11856.2186514245 * tau);
		sum1 += 2.63e-09 * cosOfAngle(0.66348415419 + 21228.3920235458 * tau);
		sum1 += 2.62e-09 * cosOfAngle(1.51070507866 + 12146.6670561076 * tau);
		sum1 += 2.3e-09 * cosOfAngle(1.75927314884 + 9779.1086761254 * tau);
		sum1 += 2.23e-09 * cosOfAngle(2.00967043606 + 6172.869528772 * tau);
		sum1 += 2.46e-09 * cosOfAngle(1.10411690865 + 6282.0955289232 * tau);
		sum1 += 2.21e-09 * cosOfAngle(3.03945240854 + 8635.9420037632 * tau);
		sum1 += 2.14e-09 * cosOfAngle(4.03840869663 + 14314.1681130498 * tau);
		sum1 += 2.36e-09 * cosOfAngle(5.4691507058 + 13916.0191096416 * tau);
		sum1 += 2.24e-09 * cosOfAngle(4.68408089456 + 24072.9214697764 * tau);
		sum1 += 2.12e-09 * cosOfAngle(2.13695625494 + 5849.3641121146 * tau);
		sum1 += 2.07e-09 * cosOfAngle(3.07724246401 + 11.729352836 * tau);
		sum1 += 2.07e-09 * cosOfAngle(6.10306282747 + 23543.23050468179 * tau);
		sum1 += 2.66e-09 * cosOfAngle(1.00709566823 + 2388.8940204492 * tau);
		sum1 += 2.17e-09 * cosOfAngle(6.27837036335 + 17267.26820169119 * tau);
		sum1 += 2.04e-09 * cosOfAngle(2.34615348695 + 266.6070417218 * tau);
		sum1 += 1.95e-09 * cosOfAngle(5.55015549753 + 6133.5126528568 * tau);
		sum1 += 1.88e-09 * cosOfAngle(2.52667166175 + 6525.8044539654 * tau);
		sum1 += 1.85e-09 * cosOfAngle(0.90960768344 + 18319.5365848796 * tau);
		sum1 += 1.77e-09 * cosOfAngle(1.73429218289 + 154717.6098876827 * tau);
		sum1 += 1.87e-09 * cosOfAngle(4.76483647432 + 4535.0594369244 * tau);
		sum1 += 1.86e-09 * cosOfAngle(4.63080493407 + 10440.2742926036 * tau);
		sum1 += 2.15e-09 * cosOfAngle(2.8125545456 + 7342.4577801806 * tau);
		sum1 += 1.72e-09 * cosOfAngle(1.45551888559 + 9225.539273283 * tau);
		sum1 += 1.62e-09 * cosOfAngle(3.30661909388 + 639.897286314 * tau);
		sum1 += 1.68e-09 * cosOfAngle(2.17671416605 + 27.4015560968 * tau);
		sum1 += 1.6e-09 * cosOfAngle(1.68164180475 + 15110.4661198662 * tau);
		sum1 += 1.58e-09 * cosOfAngle(0.13519771874 + 13095.8426650774 * tau);
		sum1 += 1.83e-09 * cosOfAngle(0.56281322071 + 13517.8701062334 * tau);
		sum1 += 1.79e-09 * cosOfAngle(3.58450811616 + 87.30820453981 * tau);
		sum1 += 1.52e-09 * cosOfAngle(2.84070476818 + 5650.2921106782 * tau);
		sum1 += 1.82e-09 * cosOfAngle(0.44065530624 + 17253.04110768959 * tau);
		sum1 += 1.6e-09 * cosOfAngle(5.95767264171 + 4701.1165017084 * tau);
		sum1 += 1.42e-09 * cosOfAngle(1.4629013752 + 11087.2851259184 * tau);
		sum1 += 1.42e-09 * cosOfAngle(2.04464036087 + 20426.571092422 * tau);
		sum1 += 1.31e-09 * cosOfAngle(5.40912137746 + 2699.7348193176 * tau);
		sum1 += 1.44e-09 * cosOfAngle(2.07312090485 + 25158.6017197654 * tau);
		sum1 += 1.47e-09 * cosOfAngle(6.15106982168 + 9623.6882766912 * tau);
		sum1 += 1.41e-09 * cosOfAngle(5.55739979498 + 10454.5013866052 * tau);
		sum1 += 1.35e-09 * cosOfAngle(0.06098110407 + 16723.350142595 * tau);
		sum1 += 1.24e-09 * cosOfAngle(5.81218025669 + 17256.6315363414 * tau);
		sum1 += 1.24e-09 * cosOfAngle(2.36293551623 + 4933.2084403326 * tau);
		sum1 += 1.26e-09 * cosOfAngle(3.47435905118 + 22483.84857449259 * tau);
		sum1 += 1.59e-09 * cosOfAngle(5.63954754618 + 5729.506447149 * tau);
		sum1 += 1.23e-09 * cosOfAngle(3.92815963256 + 17996.0311682222 * tau);
		sum1 += 1.48e-09 * cosOfAngle(3.02509280598 + 1551.045222648 * tau);
		sum1 += 1.2e-09 * cosOfAngle(5.91904349732 + 6206.8097787158 * tau);
		sum1 += 1.34e-09 * cosOfAngle(3.11122937825 + 21954.15760939799 * tau);
		sum1 += 1.19e-09 * cosOfAngle(5.5214112345 + 709.9330485583 * tau);
		sum1 += 1.22e-09 * cosOfAngle(3.00813429479 + 19800.9459562248 * tau);
		sum1 += 1.27e-09 * cosOfAngle(1.37618620001 + 14945.3161735544 * tau);
		sum1 += 1.41e-09 * cosOfAngle(2.56889468729 + 1052.2683831884 * tau);
		sum1 += 1.23e-09 * cosOfAngle(2.83671175442 + 11919.140866668 * tau);
		sum1 += 1.18e-09 * cosOfAngle(0.81934438215 + 5331.3574437408 * tau);
		sum1 += 1.51e-09 * cosOfAngle(2.68731829165 + 11769.8536931664 * tau);
		sum1 += 1.19e-09 * cosOfAngle(5.08835797638 + 5481.2549188676 * tau);
		sum1 += 1.53e-09 * cosOfAngle(2.46021790779 + 11933.3679606696 * tau);
		sum1 += 1.08e-09 * cosOfAngle(1.04936452145 + 11403.676995575 * tau);
		sum1 += 1.28e-09 * cosOfAngle(0.99794735107 + 8827.3902698748 * tau);
		sum1 += 1.44e-09 * cosOfAngle(2.54869747042 + 227.476132789 * tau);
		sum1 += 1.5e-09 * cosOfAngle(4.50631437136 + 2379.1644735716 * tau);
		sum1 += 1.07e-09 * cosOfAngle(1.79272017026 + 13119.72110282519 * tau);
		sum1 += 1.07e-09 * cosOfAngle(4.43556814486 + 18422.62935909819 * tau);
		sum1 += 1.09e-09 * cosOfAngle(0.29269062317 + 16737.5772365966 * tau);
		sum1 += 1.41e-09 * cosOfAngle(3.18979826258 + 6262.300454499 * tau);
		sum1 += 1.22e-09 * cosOfAngle(4.23040027813 + 29.429508536 * tau);
		sum1 += 1.11e-09 * cosOfAngle(5.16954029551 + 17782.7320727842 * tau);
		sum1 += 1e-09 * cosOfAngle(3.52213872761 + 18052.9295431578 * tau);
		sum1 += 1.08e-09 * cosOfAngle(1.08514212991 + 16858.4825329332 * tau);
		sum1 += 1.06e-09 * cosOfAngle(1.9608524841 + 74.7815985673 * tau);
		sum1 += 1.1e-09 * cosOfAngle(2.30582372873 + 16460.33352952499 * tau);
		sum1 += 9.7e-10 * cosOfAngle(3.5091894021 + 5333.9002410216 * tau);
		sum1 += 9.9e-10 * cosOfAngle(3.56417337974 + 735.8765135318 * tau);
		sum1 += 9.4e-10 * cosOfAngle(5.01857894228 + 3128.3887650958 * tau);
		sum1 += 9.7e-10 * cosOfAngle(1.65579893894 + 533.2140834436 * tau);
		sum1 += 9.2e-10 * cosOfAngle(0.89217162285 + 29296.6153895786 * tau);
		sum1 += 1.23e-09 * cosOfAngle(3.16062050433 + 9380.9596727172 * tau);
		sum1 += 1.02e-09 * cosOfAngle(1.20493500565 + 23020.65308658799 * tau);
		sum1 += 8.8e-10 * cosOfAngle(2.21296088224 + 12721.572099417 * tau);
		sum1 += 8.9e-10 * cosOfAngle(1.5426472031 + 20199.094959633 * tau);
		sum1 += 1.13e-09 * cosOfAngle(4.8332070787 + 16496.3613962024 * tau);
		sum1 += 1.21e-09 * cosOfAngle(6.19860353182 + 9388.0059094152 * tau);
		sum1 += 8.9e-10 * cosOfAngle(4.08082274765 + 22805.7355659936 * tau);
		sum1 += 9.8e-10 * cosOfAngle(1.0918183283 + 12043.574281889 * tau);
		sum1 += 8.6e-10 * cosOfAngle(1.13655027605 + 143571.32428481648 * tau);
		sum1 += 8.8e-10 * cosOfAngle(5.96980472191 + 107.6635239386 * tau);
		sum1 += 8.2e-10 * cosOfAngle(5.01340404594 + 22003.9146348698 * tau);
		sum1 += 9.4e-10 * cosOfAngle(1.69615700473 + 23006.42599258639 * tau);
		sum1 += 8.1e-10 * cosOfAngle(3.00657814365 + 2118.7638603784 * tau);
		sum1 += 9.8e-10 * cosOfAngle(1.39215287161 + 8662.240323563 * tau);
		sum1 += 7.7e-10 * cosOfAngle(3.3355519084 + 15720.8387848784 * tau);
		sum1 += 8.2e-10 * cosOfAngle(5.86880116464 + 2787.0430238574 * tau);
		sum1 += 7.6e-10 * cosOfAngle(5.67183650604 + 14.2270940016 * tau);
		sum1 += 8.1e-10 * cosOfAngle(6.16619455699 + 1039.0266107904 * tau);
		sum1 += 7.6e-10 * cosOfAngle(3.21449884756 + 111.1866422876 * tau);
		sum1 += 7.8e-10 * cosOfAngle(1.37531518377 + 21947.1113727 * tau);
		sum1 += 7.4e-10 * cosOfAngle(3.58814195051 + 11609.8625440122 * tau);
		sum1 += 7.7e-10 * cosOfAngle(4.84846488388 + 22743.4093795164 * tau);
		sum1 += 9e-10 * cosOfAngle(1.48869013606 + 15671.0817594066 * tau);
		sum1 += 8.2e-10 * cosOfAngle(3.48618399109 + 29088.811415985 * tau);
		sum1 += 6.9e-10 * cosOfAngle(3.55746476593 + 4590.910180489 * tau);
		sum1 += 6.9e-10 * cosOfAngle(1.93625656075 + 135.62532501 * tau);
		sum1 += 7e-10 * cosOfAngle(2.66548322237 + 18875.525869774 * tau);
		sum1 += 6.9e-10 * cosOfAngle(5.41478093731 + 26735.9452622132 * tau);
		sum1 += 7.9e-10 * cosOfAngle(5.15154513662 + 12323.4230960088 * tau);
		sum1 += 9.4e-10 * cosOfAngle(3.62899392448 + 77713.7714681205 * tau);
		sum1 += 7.8e-10 * cosOfAngle(4.17011182047 + 1066.49547719 * tau);
		sum1 += 7.1e-10 * cosOfAngle(3.89435637865 + 22779.4372461938 * tau);
		sum1 += 6.3e-10 * cosOfAngle(4.53968787714 + 8982.810669309 * tau);
		sum1 += 6.9e-10 * cosOfAngle(0.96028230548 + 14919.0178537546 * tau);
		sum1 += 7.6e-10 * cosOfAngle(3.29092216589 + 2942.4634232916 * tau);
		sum1 += 6.3e-10 * cosOfAngle(4.09167842893 + 16062.1845261168 * tau);
		sum1 += 6.5e-10 * cosOfAngle(3.34580407184 + 51.28033786241 * tau);
		sum1 += 6.5e-10 * cosOfAngle(5.75757544877 + 52670.0695933026 * tau);
		sum1 += 6.8e-10 * cosOfAngle(5.75884067555 + 21424.4666443034 * tau);
		sum1 += 5.7e-10 * cosOfAngle(5.4512239985 + 12592.4500197826 * tau);
		sum1 += 5.7e-10 * cosOfAngle(5.25043362558 + 20995.3929664494 * tau);
		sum1 += 7.3e-10 * cosOfAngle(0.53299090807 + 2301.58581590939 * tau);
		sum1 += 7e-10 * cosOfAngle(4.31243357502 + 19402.7969528166 * tau);
		sum1 += 6.7e-10 * cosOfAngle(2.53852336668 + 377.3736079158 * tau);
		sum1 += 5.6e-10 * cosOfAngle(3.20816844695 + 24889.5747959916 * tau);
		sum1 += 5.3e-10 * cosOfAngle(3.17816599142 + 18451.07854656599 * tau);
		sum1 += 5.3e-10 * cosOfAngle(3.61529270216 + 77.673770428 * tau);
		sum1 += 5.3e-10 * cosOfAngle(0.45467549335 + 30666.1549584328 * tau);
		sum1 += 6.1e-10 * cosOfAngle(0.14807288453 + 23013.5395395872 * tau);
		sum1 += 5.1e-10 * cosOfAngle(3.32803972907 + 56.8983749356 * tau);
		sum1 += 5.2e-10 * cosOfAngle(3.41177624177 + 23141.5583829246 * tau);
		sum1 += 5.8e-10 * cosOfAngle(3.13638677202 + 309.2783226558 * tau);
		sum1 += 7e-10 * cosOfAngle(2.50592323465 + 31415.379249957 * tau);
		sum1 += 5.2e-10 * cosOfAngle(5.10673376738 + 17796.9591667858 * tau);
		sum1 += 6.7e-10 * cosOfAngle(6.27917920454 + 22345.2603761082 * tau);
		sum1 += 5e-10 * cosOfAngle(0.42577644151 + 25685.872802808 * tau);
		sum1 += 4.8e-10 * cosOfAngle(0.70204553333 + 1162.4747044078 * tau);
		sum1 += 6.6e-10 * cosOfAngle(3.64350022359 + 15265.8865193004 * tau);
		sum1 += 5e-10 * cosOfAngle(5.7438291744 + 19.66976089979 * tau);
		sum1 += 5e-10 * cosOfAngle(4.69825387775 + 28237.2334593894 * tau);
		sum1 += 4.7e-10 * cosOfAngle(5.74015846442 + 12139.5535091068 * tau);
		sum1 += 5.4e-10 * cosOfAngle(1.97301333704 + 23581.2581773176 * tau);
		sum1 += 4.9e-10 * cosOfAngle(4.98223579027 + 10021.8372800994 * tau);
		sum1 += 4.6e-10 * cosOfAngle(5.41431705539 + 33019.0211122046 * tau);
		sum1 += 5.1e-10 * cosOfAngle(1.23882053879 + 12539.853380183 * tau);
		sum1 += 4.6e-10 * cosOfAngle(2.41369976086 + 98068.53671630539 * tau);
		sum1 += 4.4e-10 * cosOfAngle(0.80750593746 + 167283.7615876655 * tau);
		sum1 += 4.5e-10 * cosOfAngle(4.39613584445 + 433.7117378768 * tau);
		sum1 += 4.4e-10 * cosOfAngle(2.57358208785 + 12964.300703391 * tau);
		sum1 += 4.6e-10 * cosOfAngle(0.26142733448 + 11.0457002639 * tau);
		sum1 += 4.5e-10 * cosOfAngle(2.46230645202 + 51868.2486621788 * tau);
		sum1 += 4.8e-10 * cosOfAngle(0.89551707131 + 56600.2792895222 * tau);
		sum1 += 5.7e-10 * cosOfAngle(1.8641670701 + 25287.7237993998 * tau);
		sum1 += 4.2e-10 * cosOfAngle(5.26377513431 + 26084.0218062162 * tau);
		sum1 += 4.9e-10 * cosOfAngle(3.17757670611 + 6303.8512454838 * tau);
		sum1 += 5.2e-10 * cosOfAngle(3.65266055509 + 7872.1487452752 * tau);
		sum1 += 4e-10 * cosOfAngle(1.81891629936 + 34596.3646546524 * tau);
		sum1 += 4.3e-10 * cosOfAngle(1.94164978061 + 1903.4368125012 * tau);
		sum1 += 4.1e-10 * cosOfAngle(0.74461854136 + 23937.856389741 * tau);
		sum1 += 4.8e-10 * cosOfAngle(6.26034008181 + 28286.9904848612 * tau);
		sum1 += 4.5e-10 * cosOfAngle(5.4557501753 + 60530.4889857418 * tau);
		sum1 += 4e-10 * cosOfAngle(2.92105728682 + 21548.9623692918 * tau);
		sum1 += 4e-10 * cosOfAngle(0.04502010161 + 38526.574350872 * tau);
		sum1 += 5.3e-10 * cosOfAngle(3.64791042082 + 11925.2740926006 * tau);
		sum1 += 4.1e-10 * cosOfAngle(5.04048954693 + 27832.0382192832 * tau);
		sum1 += 4.2e-10 * cosOfAngle(5.19292937193 + 19004.6479494084 * tau);
		sum1 += 4e-10 * cosOfAngle(2.57120233428 + 24356.7807886416 * tau);
		sum1 += 3.8e-10 * cosOfAngle(3.49190341464 + 226858.23855437007 * tau);
		sum1 += 3.9e-10 * cosOfAngle(4.61184303844 + 95.9792272178 * tau);
		sum1 += 4.3e-10 * cosOfAngle(2.20648228147 + 13521.7514415914 * tau);
		sum1 += 4e-10 * cosOfAngle(5.83461945819 + 16193.65917750039 * tau);
		sum1 += 4.5e-10 * cosOfAngle(3.73714372195 + 7875.6718636242 * tau);
		sum1 += 4.3e-10 * cosOfAngle(1.14078465002 + 49.7570254718 * tau);
		sum1 += 3.7e-10 * cosOfAngle(1.29390383811 + 310.8407988684 * tau);
		sum1 += 3.8e-10 * cosOfAngle(0.9597092595 + 664.75604513 * tau);
		sum1 += 3.7e-10 * cosOfAngle(4.27532649462 + 6709.6740408674 * tau);
		sum1 += 3.8e-10 * cosOfAngle(2.20108541046 + 28628.3362260996 * tau);
		sum1 += 3.9e-10 * cosOfAngle(0.85957361635 + 16522.6597160022 * tau);
		sum1 += 4e-10 * cosOfAngle(4.35214003837 + 48739.859897083 * tau);
		sum1 += 3.6e-10 * cosOfAngle(1.68167662194 + 10344.2950653858 * tau);
		sum1 += 4e-10 * cosOfAngle(5.13217319067 + 15664.03552270859 * tau);
		sum1 += 3.6e-10 * cosOfAngle(3.72187132496 + 30774.5016425748 * tau);
		sum1 += 3.6e-10 * cosOfAngle(3.32158458257 + 16207.886271502 * tau);
		sum1 += 4.5e-10 * cosOfAngle(3.94202418608 + 10988.808157535 * tau);
		sum1 += 3.9e-10 * cosOfAngle(1.51948786199 + 12029.3471878874 * tau);
		sum1 += 2.6e-10 * cosOfAngle(3.8768588318 + 6262.7205305926 * tau);
		sum1 += 2.4e-10 * cosOfAngle(4.91804163466 + 19651.048481098 * tau);
		sum1 += 2.3e-10 * cosOfAngle(0.29300197709 + 13362.4497067992 * tau);
		sum1 += 2.1e-10 * cosOfAngle(3.18605672363 + 6277.552925684 * tau);
		sum1 += 2.1e-10 * cosOfAngle(6.07546891132 + 18139.2945014159 * tau);
		sum1 += 2.2e-10 * cosOfAngle(2.31199937177 + 6303.4311693902 * tau);
		sum1 += 2.1e-10 * cosOfAngle(3.58418394393 + 18209.33026366019 * tau);
		sum1 += 2.6e-10 * cosOfAngle(2.068012969 + 12573.2652469836 * tau);
		sum1 += 2.1e-10 * cosOfAngle(1.56857722317 + 13341.6743113068 * tau);
		sum1 += 2.4e-10 * cosOfAngle(5.72605158675 + 29864.334027309 * tau);
		sum1 += 2.4e-10 * cosOfAngle(1.40237993205 + 14712.317116458 * tau);
		// Last tau^1 row. All of sum1 is multiplied by tau in the closing polynomial, so a change
		// anywhere in this block has no effect at t = 0 and an effect that grows in proportion to
		// |t|.
		sum1 += 2.5e-10 * cosOfAngle(5.71466092822 + 25934.1243310894 * tau);

		// Coefficient of tau^2. Its constant 0.0005291887 becomes 5.29e-6 radians at tau = 0.1 and
		// 0.00529 at tau = 1, so for moderate t this block matters far less than sum1.
		double sum2 = 0.0005291887;
		// The leading frequency again, here with amplitude 8.719837e-05, about a sixth of this
		// block's constant.
		sum2 += 8.719837e-05 * cosOfAngle(1.07209665242 + 6283.0758499914 * tau);
		sum2 += 3.09125e-06 * cosOfAngle(0.86728818832 + 12566.1516999828 * tau);
		sum2 += 2.7339e-07 * cosOfAngle(0.05297871691 + 3.523118349 * tau);
		sum2 += 1.6334e-07 * cosOfAngle(5.18826691036 + 26.2983197998 * tau);
		sum2 += 1.5752e-07 * cosOfAngle(3.6845788943 + 155.4203994342 * tau);
		sum2 += 9.541e-08 * cosOfAngle(0.75742297675 + 18849.2275499742 * tau);
		sum2 += 8.937e-08 * cosOfAngle(2.05705419118 + 77713.7714681205 * tau);
		sum2 += 6.952e-08 * cosOfAngle(0.8267330541 + 775.522611324 * tau);
		sum2 += 5.064e-08 * cosOfAngle(4.66284525271 + 1577.3435424478 * tau);
		sum2 += 4.061e-08 * cosOfAngle(1.03057162962 + 7.1135470008 * tau);
		sum2 += 3.463e-08 * cosOfAngle(5.14074632811 + 796.2980068164 * tau);
		sum2 += 3.169e-08 * cosOfAngle(6.05291851171 + 5507.5532386674 * tau);
		sum2 += 3.02e-08 * cosOfAngle(1.19246506441 + 242.728603974 * tau);
		sum2 += 2.886e-08 * cosOfAngle(6.11652627155 + 529.6909650946 * tau);
		sum2 += 3.81e-08 * cosOfAngle(3.4405080349 + 5573.1428014331 * tau);
		sum2 += 2.714e-08 * cosOfAngle(0.30637881025 + 398.1490034082 * tau);
		sum2 += 2.371e-08 * cosOfAngle(4.38118838167 + 5223.6939198022 * tau);
		sum2 += 2.538e-08 * cosOfAngle(2.27992810679 + 553.5694028424 * tau);
		sum2 += 2.079e-08 * cosOfAngle(3.75435330484 + 0.9803210682 * tau);
		sum2 += 1.675e-08 * cosOfAngle(0.90216407959 + 951.7184062506 * tau);
		sum2 += 1.534e-08 * cosOfAngle(5.75900462759 + 1349.8674096588 * tau);
		sum2 += 1.224e-08 * cosOfAngle(2.97328088405 + 2146.1654164752 * tau);
		sum2 += 1.449e-08 * cosOfAngle(4.3641591397 + 1748.016413067 * tau);
		sum2 += 1.341e-08 * cosOfAngle(3.72061130861 + 1194.4470102246 * tau);
		sum2 += 1.254e-08 * cosOfAngle(2.94846826628 + 6438.4962494256 * tau);
		sum2 += 9.99e-09 * cosOfAngle(5.98640014468 + 6286.5989683404 * tau);
		sum2 += 9.17e-09 * cosOfAngle(4.79788687522 + 5088.6288397668 * tau);
		sum2 += 8.28e-09 * cosOfAngle(3.31321076572 + 213.299095438 * tau);
		sum2 += 1.103e-08 * cosOfAngle(1.27104454479 + 161000.6857376741 * tau);
		sum2 += 7.62e-09 * cosOfAngle(3.41582762988 + 5486.777843175 * tau);
		sum2 += 1.044e-08 * cosOfAngle(0.60409577691 + 3154.6870848956 * tau);
		sum2 += 8.87e-09 * cosOfAngle(5.23465144638 + 7084.8967811152 * tau);
		sum2 += 6.45e-09 * cosOfAngle(1.60096192515 + 2544.3144198834 * tau);
		sum2 += 6.81e-09 * cosOfAngle(3.43155669169 + 4694.0029547076 * tau);
		sum2 += 6.05e-09 * cosOfAngle(2.47806340546 + 10977.078804699 * tau);
		sum2 += 7.06e-09 * cosOfAngle(6.19393222575 + 4690.4798363586 * tau);
		sum2 += 6.43e-09 * cosOfAngle(1.98042503148 + 801.8209311238 * tau);
		sum2 += 5.02e-09 * cosOfAngle(1.44394375363 + 6836.6452528338 * tau);
		sum2 += 4.9e-09 * cosOfAngle(2.34129524194 + 1592.5960136328 * tau);
		sum2 += 4.58e-09 * cosOfAngle(1.30876448575 + 4292.3308329504 * tau);
		sum2 += 4.31e-09 * cosOfAngle(0.03526421494 + 7234.794256242 * tau);
		sum2 += 3.79e-09 * cosOfAngle(3.17030522615 + 6309.3741697912 * tau);
		sum2 += 3.48e-09 * cosOfAngle(0.99049550009 + 6040.3472460174 * tau);
		sum2 += 3.86e-09 * cosOfAngle(1.57019797263 + 71430.69561812909 * tau);
		sum2 += 3.47e-09 * cosOfAngle(0.67013291338 + 1059.3819301892 * tau);
		sum2 += 4.58e-09 * cosOfAngle(3.81499443681 + 149854.4001348079 * tau);
		sum2 += 3.02e-09 * cosOfAngle(1.91760044838 + 10447.3878396044 * tau);
		sum2 += 3.07e-09 * cosOfAngle(3.55343347416 + 8031.0922630584 * tau);
		sum2 += 3.95e-09 * cosOfAngle(4.93701776616 + 7632.9432596502 * tau);
		sum2 += 3.14e-09 * cosOfAngle(3.18093696547 + 2352.8661537718 * tau);
		sum2 += 2.82e-09 * cosOfAngle(4.41936437052 + 9437.762934887 * tau);
		sum2 += 2.76e-09 * cosOfAngle(2.71314254553 + 3894.1818295422 * tau);
		sum2 += 2.98e-09 * cosOfAngle(2.5203747421 + 6127.6554505572 * tau);
		sum2 += 2.3e-09 * cosOfAngle(1.37790215549 + 4705.7323075436 * tau);
		sum2 += 2.52e-09 * cosOfAngle(0.55330133471 + 6279.5527316424 * tau);
		sum2 += 2.55e-09 * cosOfAngle(5.26570187369 + 6812.766815086 * tau);
		sum2 += 2.75e-09 * cosOfAngle(0.67264264272 + 25132.3033999656 * tau);
		sum2 += 1.78e-09 * cosOfAngle(0.92820785174 + 1990.745017041 * tau);
		sum2 += 2.21e-09 * cosOfAngle(0.63897368842 + 6256.7775301916 * tau);
		sum2 += 1.55e-09 * cosOfAngle(0.77319790838 + 14143.4952424306 * tau);
		sum2 += 1.5e-09 * cosOfAngle(2.40470465561 + 426.598190876 * tau);
		sum2 += 1.96e-09 * cosOfAngle(6.06877865012 + 640.8776073822 * tau);
		sum2 += 1.37e-09 * cosOfAngle(2.21679460145 + 8429.2412664666 * tau);
		sum2 += 1.27e-09 * cosOfAngle(3.26094223174 + 17789.845619785 * tau);
		sum2 += 1.28e-09 * cosOfAngle(5.47237279946 + 12036.4607348882 * tau);
		sum2 += 1.22e-09 * cosOfAngle(2.16291082757 + 10213.285546211 * tau);
		sum2 += 1.18e-09 * cosOfAngle(0.45789822268 + 7058.5984613154 * tau);
		sum2 += 1.41e-09 * cosOfAngle(2.34932647403 + 11506.7697697936 * tau);
		sum2 += 1e-09 * cosOfAngle(0.85621569847 + 6290.1893969922 * tau);
		sum2 += 9.2e-10 * cosOfAngle(5.10587476002 + 7079.3738568078 * tau);
		sum2 += 1.26e-09 * cosOfAngle(2.65428307012 + 88860.05707098669 * tau);
		sum2 += 1.06e-09 * cosOfAngle(5.85646710022 + 7860.4193924392 * tau);
		sum2 += 8.4e-10 * cosOfAngle(3.57457554262 + 16730.4636895958 * tau);
		sum2 += 8.9e-10 * cosOfAngle(4.21433259618 + 83996.84731811189 * tau);
		sum2 += 9.7e-10 * cosOfAngle(5.57938280855 + 13367.9726311066 * tau);
		sum2 += 1.02e-09 * cosOfAngle(2.05853060226 + 87.30820453981 * tau);
		sum2 += 8e-10 * cosOfAngle(4.73792651816 + 11926.2544136688 * tau);
		sum2 += 8e-10 * cosOfAngle(5.41418965044 + 10973.55568635 * tau);
		sum2 += 1.06e-09 * cosOfAngle(4.10978997399 + 3496.032826134 * tau);
		sum2 += 1.02e-09 * cosOfAngle(3.62650006043 + 244287.60000722768 * tau);
		sum2 += 7.5e-10 * cosOfAngle(4.89483161769 + 5643.1785636774 * tau);
		sum2 += 8.7e-10 * cosOfAngle(0.42863750683 + 11015.1064773348 * tau);
		sum2 += 6.9e-10 * cosOfAngle(1.8890876072 + 10177.2576795336 * tau);
		sum2 += 8.9e-10 * cosOfAngle(1.35567273119 + 6681.2248533996 * tau);
		sum2 += 6.6e-10 * cosOfAngle(0.99455837265 + 6525.8044539654 * tau);
		sum2 += 6.7e-10 * cosOfAngle(5.5124099707 + 3097.88382272579 * tau);
		sum2 += 7.6e-10 * cosOfAngle(2.72016814799 + 4164.311989613 * tau);
		sum2 += 6.3e-10 * cosOfAngle(1.4434990254 + 9917.6968745098 * tau);
		sum2 += 7.8e-10 * cosOfAngle(3.51469733747 + 11856.2186514245 * tau);
		sum2 += 8.5e-10 * cosOfAngle(0.50956043858 + 10575.4066829418 * tau);
		sum2 += 6.7e-10 * cosOfAngle(3.62043033405 + 16496.3613962024 * tau);
		sum2 += 5.5e-10 * cosOfAngle(5.24637517308 + 3340.6124266998 * tau);
		sum2 += 4.8e-10 * cosOfAngle(5.43966777314 + 20426.571092422 * tau);
		sum2 += 6.4e-10 * cosOfAngle(5.79535817813 + 2388.8940204492 * tau);
		sum2 += 4.6e-10 * cosOfAngle(5.43499966519 + 6275.9623029906 * tau);
		sum2 += 5e-10 * cosOfAngle(3.86263598617 + 5729.506447149 * tau);
		sum2 += 4.4e-10 * cosOfAngle(1.52269529228 + 12168.0026965746 * tau);
		sum2 += 5.7e-10 * cosOfAngle(4.96352373486 + 14945.3161735544 * tau);
		sum2 += 4.5e-10 * cosOfAngle(1.0086123016 + 8635.9420037632 * tau);
		sum2 += 4.3e-10 * cosOfAngle(3.30685683359 + 9779.1086761254 * tau);
		sum2 += 4.2e-10 * cosOfAngle(0.6348125893 + 2699.7348193176 * tau);
		sum2 += 4.1e-10 * cosOfAngle(5.67996766641 + 11712.9553182308 * tau);
		sum2 += 5.6e-10 * cosOfAngle(4.34024451468 + 90955.5516944961 * tau);
		sum2 += 4.1e-10 * cosOfAngle(5.81722212845 + 709.9330485583 * tau);
		sum2 += 5.3e-10 * cosOfAngle(6.17052087143 + 233141.3144043615 * tau);
		sum2 += 3.7e-10 * cosOfAngle(3.12495025087 + 16200.7727245012 * tau);
		sum2 += 3.5e-10 * cosOfAngle(5.76973458495 + 12569.6748183318 * tau);
		sum2 += 3.7e-10 * cosOfAngle(0.31656444326 + 24356.7807886416 * tau);
		sum2 += 3.5e-10 * cosOfAngle(0.96229051027 + 17298.1823273262 * tau);
		sum2 += 3.3e-10 * cosOfAngle(5.23130355867 + 5331.3574437408 * tau);
		sum2 += 3.5e-10 * cosOfAngle(0.62517020593 + 25158.6017197654 * tau);
		sum2 += 3.5e-10 * cosOfAngle(0.80004512129 + 13916.0191096416 * tau);
		sum2 += 3.7e-10 * cosOfAngle(2.89336088688 + 12721.572099417 * tau);
		sum2 += 3e-10 * cosOfAngle(4.50198402401 + 23543.23050468179 * tau);
		sum2 += 3e-10 * cosOfAngle(5.31355708693 + 18319.5365848796 * tau);
		sum2 += 2.9e-10 * cosOfAngle(3.47275229977 + 13119.72110282519 * tau);
		sum2 += 2.9e-10 * cosOfAngle(3.11002782516 + 4136.9104335162 * tau);
		sum2 += 3.2e-10 * cosOfAngle(5.52273255667 + 5753.3848848968 * tau);
		sum2 += 3.5e-10 * cosOfAngle(3.7969999668 + 143571.32428481648 * tau);
		sum2 += 2.6e-10 * cosOfAngle(1.50634201907 + 154717.6098876827 * tau);
		sum2 += 3e-10 * cosOfAngle(3.53519084118 + 6284.0561710596 * tau);
		sum2 += 2.3e-10 * cosOfAngle(4.41808025967 + 5884.9268465832 * tau);
		sum2 += 2.5e-10 * cosOfAngle(1.38477355808 + 65147.6197681377 * tau);
		sum2 += 2.3e-10 * cosOfAngle(3.49782549797 + 7477.522860216 * tau);
		sum2 += 1.9e-10 * cosOfAngle(3.14329413716 + 6496.3749454294 * tau);
		sum2 += 1.9e-10 * cosOfAngle(2.20135125199 + 18073.7049386502 * tau);
		sum2 += 1.9e-10 * cosOfAngle(4.95020255309 + 3930.2096962196 * tau);
		sum2 += 1.9e-10 * cosOfAngle(0.57998702747 + 31415.379249957 * tau);
		sum2 += 2.1e-10 * cosOfAngle(1.75474323399 + 12139.5535091068 * tau);
		sum2 += 1.9e-10 * cosOfAngle(3.92233070499 + 19651.048481098 * tau);
		sum2 += 1.4e-10 * cosOfAngle(0.98131213224 + 12559.038152982 * tau);
		sum2 += 1.9e-10 * cosOfAngle(4.93309333729 + 2942.4634232916 * tau);
		sum2 += 1.6e-10 * cosOfAngle(5.55997534558 + 8827.3902698748 * tau);
		sum2 += 1.3e-10 * cosOfAngle(1.68808165516 + 4535.0594369244 * tau);
		sum2 += 1.3e-10 * cosOfAngle(0.33982116161 + 4933.2084403326 * tau);
		sum2 += 1.2e-10 * cosOfAngle(1.85426309994 + 5856.4776591154 * tau);
		sum2 += 1e-10 * cosOfAngle(4.82763996845 + 13095.8426650774 * tau);
		sum2 += 1.1e-10 * cosOfAngle(5.38005490571 + 11790.6290886588 * tau);
		sum2 += 1e-10 * cosOfAngle(1.40815507226 + 10988.808157535 * tau);
		sum2 += 1.1e-10 * cosOfAngle(3.05005267431 + 17260.1546546904 * tau);
		// Last tau^2 row. An amplitude of 1e-10 times tau2 = 0.01 is 1e-12 radians at tau = 0.1.
		sum2 += 1e-10 * cosOfAngle(4.93364992366 + 12352.8526045448 * tau);

		// Coefficient of tau^3, started with a cosine row. The constant 3.4955e-07 is added on the
		// next line, which gives the same block value up to rounding.
		double sum3 = 2.89226e-06 * cosOfAngle(5.84384198723 + 6283.0758499914 * tau);
		sum3 += 3.4955e-07;
		sum3 += 1.6819e-07 * cosOfAngle(5.48766912348 + 12566.1516999828 * tau);
		sum3 += 2.962e-08 * cosOfAngle(5.19577265202 + 155.4203994342 * tau);
		sum3 += 1.288e-08 * cosOfAngle(4.72200252235 + 3.523118349 * tau);
		sum3 += 6.35e-09 * cosOfAngle(5.96925937141 + 242.728603974 * tau);
		sum3 += 7.14e-09 * cosOfAngle(5.30045809128 + 18849.2275499742 * tau);
		sum3 += 4.02e-09 * cosOfAngle(3.78682982419 + 553.5694028424 * tau);
		sum3 += 7.2e-10 * cosOfAngle(4.2976812618 + 6286.5989683404 * tau);
		sum3 += 6.7e-10 * cosOfAngle(0.90721687647 + 6127.6554505572 * tau);
		sum3 += 3.6e-10 * cosOfAngle(5.24029648014 + 6438.4962494256 * tau);
		sum3 += 2.4e-10 * cosOfAngle(5.16003960716 + 25132.3033999656 * tau);
		sum3 += 2.3e-10 * cosOfAngle(3.01921570335 + 6309.3741697912 * tau);
		sum3 += 1.7e-10 * cosOfAngle(5.82863573502 + 6525.8044539654 * tau);
		sum3 += 1.7e-10 * cosOfAngle(3.6777286393 + 71430.69561812909 * tau);
		sum3 += 9e-11 * cosOfAngle(4.58467294499 + 1577.3435424478 * tau);
		sum3 += 8e-11 * cosOfAngle(1.40626662824 + 11856.2186514245 * tau);
		sum3 += 8e-11 * cosOfAngle(5.07561257196 + 6256.7775301916 * tau);
		sum3 += 7e-11 * cosOfAngle(2.82473374405 + 83996.84731811189 * tau);
		sum3 += 5e-11 * cosOfAngle(2.71488713339 + 10977.078804699 * tau);
		sum3 += 5e-11 * cosOfAngle(3.76879847273 + 12036.4607348882 * tau);
		// Last tau^3 row. The absolute amplitudes of this block, constant included, add to about
		// 3.5e-6, so at tau = 0.1, where tau3 is 0.001, the block can move the total by no more
		// than about 3.5e-9 radians.
		sum3 += 5e-11 * cosOfAngle(4.28412873331 + 6275.9623029906 * tau);

		// Coefficient of tau^4: a negative constant plus cosine rows. With tau4 = 1e-4 at tau =
		// 0.1, its roughly 1.2e-6 magnitude becomes about 1.2e-10 radians.
		double sum4 = -1.14084e-06;
		sum4 += 7.717e-08 * cosOfAngle(4.13446589358 + 6283.0758499914 * tau);
		sum4 += 7.65e-09 * cosOfAngle(3.83803776214 + 12566.1516999828 * tau);
		sum4 += 4.2e-09 * cosOfAngle(0.41925861858 + 155.4203994342 * tau);
		sum4 += 4e-10 * cosOfAngle(3.5984758584 + 18849.2275499742 * tau);
		sum4 += 4.1e-10 * cosOfAngle(3.14398414077 + 3.523118349 * tau);
		sum4 += 3.5e-10 * cosOfAngle(5.00298940826 + 5573.1428014331 * tau);
		sum4 += 1.3e-10 * cosOfAngle(0.48794833701 + 77713.7714681205 * tau);
		sum4 += 1e-10 * cosOfAngle(5.6480176635 + 6127.6554505572 * tau);
		sum4 += 8e-11 * cosOfAngle(2.84160570605 + 161000.6857376741 * tau);
		sum4 += 2e-11 * cosOfAngle(0.54912904658 + 6438.4962494256 * tau);

		// Coefficient of tau^5: a constant and four cosine rows. Their magnitudes add to under
		// 1.2e-8, and tau^5 is 1e-5 at tau = 0.1, so at that point the block changes the total by
		// about 1e-13 radians. It only starts to matter for large |t|.
		double sum5 = -8.78e-09;
		sum5 += 1.72e-09 * cosOfAngle(2.7657906951 + 6283.0758499914 * tau);
		sum5 += 5e-10 * cosOfAngle(2.01353298182 + 155.4203994342 * tau);
		sum5 += 2.8e-10 * cosOfAngle(2.21496423926 + 12566.1516999828 * tau);
		sum5 += 5e-11 * cosOfAngle(1.75600058765 + 18849.2275499742 * tau);

		// Powers of the already scaled tau, built by repeated multiplication. At tau = 0.1 they
		// are 0.01, 0.001 and 0.0001, and the fifth power is formed inside the return expression
		// as tau4 * tau.
		double tau2 = tau * tau;
		double tau3 = tau2 * tau;
		// A negative tau, from a negative t, makes tau, tau3 and the fifth power negative, so
		// sum1's large constant then pulls the total down instead of up. At tau = 2, which is t =
		// 20, tau4 is already 16.
		double tau4 = tau3 * tau;
		// The full polynomial goes to normalizeRadians first and is multiplied afterwards by
		// 57.29577951308232, which is 180 / pi and the same value as radToDeg. normalizeRadians
		// therefore works on the unconverted value. At tau = 0 only sum remains, and its constant
		// alone gives about 100.4665 degrees.
		return normalizeRadians(sum + sum1 * tau + sum2 * tau2 + sum3 * tau3 + sum4 * tau4 + sum5 * (tau4 * tau)) * radToDeg;
	}
	
	// co 1 and 2 select the two converted coordinates, 3 the true obliquity, anything else the nutation in longitude
	static double solarCoordinate(double t, int co) {
		// t goes unscaled to every helper. heliocentricLongitude and heliocentricLatitude divide
		// their copy by ten, while mE below uses t as it is. All the helper values and both
		// eclipticToEquatorial results are computed on every call whatever co is, so co 3 and the
		// nutation case still evaluate the full heliocentric series.
		double i = heliocentricLongitude(t);
		// earthLatitude is in degrees and is used only on the sunLatitude line below. At t = 0 it
		// is about -1.894e-4.
		double earthLatitude = heliocentricLatitude(t);
		// distance is radiusVector's polynomial and is read only as the divisor on the
		// apparentLongitude line. Its tau^0 constant 1.00013988799 and leading amplitude 0.0167
		// keep it near 1 for moderate t. A value of exactly zero would make apparentLongitude
		// negative infinity.
		double distance = radiusVector(t);
		// heliocentricLongitude returns [0, 360), so i now lies in [180, 540) and is not reduced
		// again. Every later use of it passes through sine, cosine, atan2 or asin, where an extra
		// whole 360 makes no difference beyond rounding.
		i = i + 180;
		// mE is i shifted by -1.397 t - 0.00031 t^2 degrees, and it feeds only the sunLatitude
		// correction. t = 1 gives a shift of -1.39731, and t = -1 gives +1.39669, because the
		// squared term keeps its sign.
		double mE = i - 1.397 * t - 0.00031 * t * t;
		// earthLatitude is negated first. The cosine-minus-sine factor lies between -sqrt(2) and sqrt(2), so
		// the second part is at most about 0.0554 / 3600, or 1.54e-5 degrees. At mE = 0 the factor
		// is 1 and the part is 0.03916 / 3600, about 1.088e-5. Both parts are in degrees, matching
		// heliocentricLatitude's division by degToRad, and the result is small enough that it barely
		// moves the converted coordinates.
		double sunLatitude = earthLatitude * (-1.00) + ((Math.cos(degToRad * mE) - Math.sin(degToRad * mE)) * 0.03916) / 3600.0;
		// Evaluated once and used twice: it is added into apparentLongitude and, when co is not 1,
		// 2 or 3, returned after truncation. At t = 0 it is about -0.003898 degrees.
		double nutationInLongitude = nutationInLongitude(t);
		// This value fills the obliquity slot of eclipticToEquatorial, whose declination formula
		// multiplies it by degToRad, so it must be in degrees. co 3 returns it directly.
		double trueObliquity = trueObliquity(t);
		// apparentLongitude, in degrees, is i minus a fixed 2.5091666666666666e-05 (which equals
		// 0.09033 / 3600), plus the nutation, plus -20.4898 / 3600 divided by distance. Taking
		// distance as 1 at t = 0, the three corrections are about -0.0000251, -0.0038976 and
		// -0.0056916, roughly -0.00961 degrees in total.
		double apparentLongitude = i - 2.5091666666666666e-05 + nutationInLongitude + -20.4898 / (distance * 3600.0);
		// Reference 1 takes the atan2 path, so this variable holds the 360-minus
		// angle in [0, 360), and co 1 returns it. The argument order fills eclipticToEquatorial's
		// latitude, longitude and obliquity slots in turn, so swapping sunLatitude and
		// apparentLongitude would change the result entirely.
		double siderealHourAngle = eclipticToEquatorial(sunLatitude, apparentLongitude, trueObliquity, 1);
		// Any reference other than 1 gives the asin value in [-90, 90], and co 2 returns it.
		// Because sunLatitude is tiny, the value is close to asin(sin(trueObliquity) *
		// sin(apparentLongitude)): at an apparent longitude of 90 it is about trueObliquity
		// itself, and at 0 or 180 it is about 0.
		double declination = eclipticToEquatorial(sunLatitude, apparentLongitude, trueObliquity, 2);
		// Every branch floors to six decimals with truncateDecimals, so negative results move away
		// from zero: the t = 0 nutation of about -0.00389758 comes back as -0.003898. The final
		// else takes every co other than 1, 2 and 3, including 0 and negative values.
		if(co == 1) return truncateDecimals(siderealHourAngle, 6);
		else if (co==2) return truncateDecimals(declination, 6);
		else if(co == 3) return truncateDecimals(trueObliquity, 6);
		else return truncateDecimals(nutationInLongitude, 6);
	}

	/**
	 * Sums six periodic series in tau = currentCentury / 10 and combines them as a
	 * polynomial in tau.
	 * 
	 * @param currentCentury
	 * @return sum of the weighted series
	 */
	static double radiusVector(double currentCentury) {
		// aTuneLongitude collects the tau^0 coefficient: a constant followed by amplitude *
		// cosOfAngle(phase + frequency * tau) rows, built like sum in heliocentricLongitude.
		// Unlike that method, nothing here reduces or converts the final polynomial, so the result
		// leaves as a plain number near 1.
		double aTuneLongitude;
		// The same tenth-scaling as in the other two series, but stored in a new local, so
		// currentCentury keeps the caller's value. solarCoordinate passes its t straight through.
		double tau = currentCentury / 10;

		// series for tau^0
		aTuneLongitude = 1.00013988799;
		// Largest row. At tau = 0 the cosine of 3.09846350771 is about -0.99907, so this row adds
		// about -0.016691 and the running value becomes about 0.983449. Its phase is about 1.5708
		// less than that of the heliocentricLongitude row with the same frequency.
		aTuneLongitude += 0.01670699626 * cosOfAngle(3.09846350771 + 6283.0758499914 * tau);
		// Twice the previous frequency. At tau = 0 the cosine of 3.0552460962 is about -0.99627,
		// which adds about -0.000139 and brings the running value to about 0.98331. The amplitude
		// is already about 120 times smaller than in the row before.
		aTuneLongitude += 0.00013956023 * cosOfAngle(3.0552460962 + 12566.1516999828 * tau);
		aTuneLongitude += 3.08372e-05 * cosOfAngle(5.19846674381 + 77713.7714681205 * tau);
		// 5753.3848848968 doubled is 11506.7697697936, two rows below; heliocentricLongitude's
		// tau^0 block has the same pair.
		aTuneLongitude += 1.628461e-05 * cosOfAngle(1.17387749012 + 5753.3848848968 * tau);
		// 7860.4193924392 is twice the 3930.2096962196 of the row after next, and ten times that
		// value appears later in this block.
		aTuneLongitude += 1.575568e-05 * cosOfAngle(2.84685245825 + 7860.4193924392 * tau);
		aTuneLongitude += 9.24799e-06 * cosOfAngle(5.45292234084 + 11506.7697697936 * tau);
		aTuneLongitude += 5.42444e-06 * cosOfAngle(4.56409149777 + 3930.2096962196 * tau);
		aTuneLongitude += 4.7211e-06 * cosOfAngle(3.66100022149 + 5884.9268465832 * tau);
		aTuneLongitude += 3.2878e-06 * cosOfAngle(5.89983646482 + 5223.6939198022 * tau);
		aTuneLongitude += 3.45983e-06 * cosOfAngle(0.96368617687 + 5507.5532386674 * tau);
		// 5573.1428014331 also appears in this method's tau^2 and tau^4 blocks and in
		// heliocentricLongitude's tau^0, tau^2 and tau^4 blocks.
		aTuneLongitude += 3.06784e-06 * cosOfAngle(0.29867139512 + 5573.1428014331 * tau);
		aTuneLongitude += 1.74844e-06 * cosOfAngle(3.01193636534 + 18849.2275499742 * tau);
		aTuneLongitude += 2.43189e-06 * cosOfAngle(4.27349536153 + 11790.6290886588 * tau);
		aTuneLongitude += 2.11829e-06 * cosOfAngle(5.84714540314 + 1577.3435424478 * tau);
		aTuneLongitude += 1.85752e-06 * cosOfAngle(5.02194447178 + 10977.078804699 * tau);
		aTuneLongitude += 1.09835e-06 * cosOfAngle(5.05510636285 + 5486.777843175 * tau);
		aTuneLongitude += 9.8316e-07 * cosOfAngle(0.88681311277 + 6069.7767545534 * tau);
		aTuneLongitude += 8.6499e-07 * cosOfAngle(5.68959778254 + 15720.8387848784 * tau);
		// At tau = 0.1 the argument is about 16100 radians. The amplitude 8.5825e-07 matches that
		// of heliocentricLongitude's row with this frequency to two significant figures.
		aTuneLongitude += 8.5825e-07 * cosOfAngle(1.27083733351 + 161000.6857376741 * tau);
		aTuneLongitude += 6.2916e-07 * cosOfAngle(0.92177108832 + 529.6909650946 * tau);
		aTuneLongitude += 5.7056e-07 * cosOfAngle(2.01374292014 + 83996.84731811189 * tau);
		aTuneLongitude += 6.4903e-07 * cosOfAngle(0.27250613787 + 17260.1546546904 * tau);
		aTuneLongitude += 4.9384e-07 * cosOfAngle(3.24501240359 + 2544.3144198834 * tau);
		aTuneLongitude += 5.5736e-07 * cosOfAngle(5.24159798933 + 71430.69561812909 * tau);
		aTuneLongitude += 4.2515e-07 * cosOfAngle(6.01110242003 + 6275.9623029906 * tau);
		aTuneLongitude += 4.6963e-07 * cosOfAngle(2.57805070386 + 775.522611324 * tau);
		aTuneLongitude += 3.8968e-07 * cosOfAngle(5.36071738169 + 4694.0029547076 * tau);
		aTuneLongitude += 4.4661e-07 * cosOfAngle(5.53715807302 + 9437.762934887 * tau);
		aTuneLongitude += 3.566e-07 * cosOfAngle(1.67468058995 + 12036.4607348882 * tau);
		aTuneLongitude += 3.1921e-07 * cosOfAngle(0.18368229781 + 5088.6288397668 * tau);
		aTuneLongitude += 3.1846e-07 * cosOfAngle(1.77775642085 + 398.1490034082 * tau);
		aTuneLongitude += 3.3193e-07 * cosOfAngle(0.24370300098 + 7084.8967811152 * tau);
		aTuneLongitude += 3.8245e-07 * cosOfAngle(2.39255343974 + 8827.3902698748 * tau);
		aTuneLongitude += 2.8464e-07 * cosOfAngle(1.21344868176 + 6286.5989683404 * tau);
		aTuneLongitude += 3.749e-07 * cosOfAngle(0.82952922332 + 19651.048481098 * tau);
		aTuneLongitude += 3.6957e-07 * cosOfAngle(4.90107591914 + 12139.5535091068 * tau);
		aTuneLongitude += 3.4537e-07 * cosOfAngle(1.84270693282 + 2942.4634232916 * tau);
		aTuneLongitude += 2.6275e-07 * cosOfAngle(4.58896850401 + 10447.3878396044 * tau);
		aTuneLongitude += 2.4596e-07 * cosOfAngle(3.78660875483 + 8429.2412664666 * tau);
		aTuneLongitude += 2.3587e-07 * cosOfAngle(0.26866117066 + 796.2980068164 * tau);
		aTuneLongitude += 2.7793e-07 * cosOfAngle(1.89934330904 + 6279.5527316424 * tau);
		aTuneLongitude += 2.3927e-07 * cosOfAngle(4.99598548138 + 5856.4776591154 * tau);
		aTuneLongitude += 2.0349e-07 * cosOfAngle(4.65267995431 + 2146.1654164752 * tau);
		aTuneLongitude += 2.3287e-07 * cosOfAngle(2.80783650928 + 14143.4952424306 * tau);
		aTuneLongitude += 2.2103e-07 * cosOfAngle(1.95004702988 + 3154.6870848956 * tau);
		aTuneLongitude += 1.9506e-07 * cosOfAngle(5.38227371393 + 2352.8661537718 * tau);
		aTuneLongitude += 1.7958e-07 * cosOfAngle(0.19871379385 + 6812.766815086 * tau);
		aTuneLongitude += 1.7174e-07 * cosOfAngle(4.43315560735 + 10213.285546211 * tau);
		aTuneLongitude += 1.619e-07 * cosOfAngle(5.23160507859 + 17789.845619785 * tau);
		aTuneLongitude += 1.7314e-07 * cosOfAngle(6.15200787916 + 16730.4636895958 * tau);
		aTuneLongitude += 1.3814e-07 * cosOfAngle(5.18962074032 + 8031.0922630584 * tau);
		aTuneLongitude += 1.8833e-07 * cosOfAngle(0.67306674027 + 149854.4001348079 * tau);
		aTuneLongitude += 1.8331e-07 * cosOfAngle(2.25348733734 + 23581.2581773176 * tau);
		aTuneLongitude += 1.3641e-07 * cosOfAngle(3.68516118804 + 4705.7323075436 * tau);
		aTuneLongitude += 1.3139e-07 * cosOfAngle(0.65289581324 + 13367.9726311066 * tau);
		aTuneLongitude += 1.0414e-07 * cosOfAngle(4.33285688538 + 11769.8536931664 * tau);
		aTuneLongitude += 9.978e-08 * cosOfAngle(4.20126336355 + 6309.3741697912 * tau);
		aTuneLongitude += 1.0169e-07 * cosOfAngle(1.59390681369 + 4690.4798363586 * tau);
		aTuneLongitude += 7.564e-08 * cosOfAngle(2.6256059739 + 6256.7775301916 * tau);
		aTuneLongitude += 9.661e-08 * cosOfAngle(3.6758679122 + 27511.4678735372 * tau);
		aTuneLongitude += 6.743e-08 * cosOfAngle(0.56270332741 + 3340.6124266998 * tau);
		aTuneLongitude += 8.743e-08 * cosOfAngle(6.06359123461 + 1748.016413067 * tau);
		aTuneLongitude += 7.786e-08 * cosOfAngle(3.67371235637 + 12168.0026965746 * tau);
		aTuneLongitude += 6.633e-08 * cosOfAngle(5.66149277792 + 11371.7046897582 * tau);
		aTuneLongitude += 7.712e-08 * cosOfAngle(0.31242577789 + 7632.9432596502 * tau);
		aTuneLongitude += 6.592e-08 * cosOfAngle(3.13576266188 + 801.8209311238 * tau);
		aTuneLongitude += 7.46e-08 * cosOfAngle(5.64757188143 + 11926.2544136688 * tau);
		aTuneLongitude += 6.933e-08 * cosOfAngle(2.923845864 + 6681.2248533996 * tau);
		aTuneLongitude += 6.802e-08 * cosOfAngle(1.4232980642 + 23013.5395395872 * tau);
		aTuneLongitude += 6.115e-08 * cosOfAngle(5.13393615454 + 1194.4470102246 * tau);
		aTuneLongitude += 6.477e-08 * cosOfAngle(2.64986648492 + 19804.8272915828 * tau);
		aTuneLongitude += 5.233e-08 * cosOfAngle(4.62434053374 + 6438.4962494256 * tau);
		aTuneLongitude += 6.147e-08 * cosOfAngle(3.02863936662 + 233141.3144043615 * tau);
		aTuneLongitude += 4.608e-08 * cosOfAngle(1.72194702724 + 7234.794256242 * tau);
		aTuneLongitude += 4.221e-08 * cosOfAngle(1.55697533729 + 7238.6755916 * tau);
		aTuneLongitude += 5.314e-08 * cosOfAngle(2.40716580847 + 11499.6562227928 * tau);
		aTuneLongitude += 5.128e-08 * cosOfAngle(5.3239896569 + 11513.8833167944 * tau);
		aTuneLongitude += 4.77e-08 * cosOfAngle(0.25554312006 + 11856.2186514245 * tau);
		aTuneLongitude += 5.519e-08 * cosOfAngle(2.09089154502 + 17298.1823273262 * tau);
		aTuneLongitude += 5.625e-08 * cosOfAngle(4.34052903053 + 90955.5516944961 * tau);
		aTuneLongitude += 4.578e-08 * cosOfAngle(4.4656964157 + 5746.271337896 * tau);
		aTuneLongitude += 3.788e-08 * cosOfAngle(4.9072938351 + 4164.311989613 * tau);
		aTuneLongitude += 5.337e-08 * cosOfAngle(5.09957905104 + 31441.6775697568 * tau);
		aTuneLongitude += 3.967e-08 * cosOfAngle(1.20054555174 + 1349.8674096588 * tau);
		aTuneLongitude += 4.008e-08 * cosOfAngle(3.03007204392 + 1059.3819301892 * tau);
		aTuneLongitude += 3.476e-08 * cosOfAngle(0.7608027703 + 10973.55568635 * tau);
		aTuneLongitude += 4.232e-08 * cosOfAngle(1.05485713117 + 5760.4984318976 * tau);
		aTuneLongitude += 4.582e-08 * cosOfAngle(3.76570026763 + 6386.16862421 * tau);
		aTuneLongitude += 3.335e-08 * cosOfAngle(3.13829943354 + 6836.6452528338 * tau);
		aTuneLongitude += 3.418e-08 * cosOfAngle(3.00072390334 + 4292.3308329504 * tau);
		aTuneLongitude += 3.598e-08 * cosOfAngle(5.70718084323 + 5643.1785636774 * tau);
		aTuneLongitude += 3.237e-08 * cosOfAngle(4.16448773994 + 9917.6968745098 * tau);
		aTuneLongitude += 4.154e-08 * cosOfAngle(2.59941292162 + 7058.5984613154 * tau);
		aTuneLongitude += 3.362e-08 * cosOfAngle(4.54577697964 + 4732.0306273434 * tau);
		// 6283.14316029419 and, a few rows down, 6283.0085396886 sit 0.0673103028 above and below
		// the leading frequency, as in heliocentricLongitude. Both rows carry the same amplitude,
		// 2.978e-08.
		aTuneLongitude += 2.978e-08 * cosOfAngle(1.3056126882 + 6283.14316029419 * tau);
		aTuneLongitude += 2.765e-08 * cosOfAngle(0.51311975679 + 26.2983197998 * tau);
		aTuneLongitude += 2.802e-08 * cosOfAngle(5.66263240521 + 8635.9420037632 * tau);
		aTuneLongitude += 2.927e-08 * cosOfAngle(5.73787481548 + 16200.7727245012 * tau);
		aTuneLongitude += 3.164e-08 * cosOfAngle(1.69140262657 + 11015.1064773348 * tau);
		aTuneLongitude += 2.598e-08 * cosOfAngle(2.96244118586 + 25132.3033999656 * tau);
		aTuneLongitude += 3.519e-08 * cosOfAngle(3.62639325753 + 244287.60000722768 * tau);
		aTuneLongitude += 2.676e-08 * cosOfAngle(4.2072570085 + 18073.7049386502 * tau);
		aTuneLongitude += 2.978e-08 * cosOfAngle(1.74971565805 + 6283.0085396886 * tau);
		aTuneLongitude += 2.287e-08 * cosOfAngle(1.06975704977 + 14314.1681130498 * tau);
		aTuneLongitude += 2.863e-08 * cosOfAngle(5.92838131397 + 14712.317116458 * tau);
		aTuneLongitude += 3.071e-08 * cosOfAngle(0.23793217002 + 35371.8872659764 * tau);
		aTuneLongitude += 2.656e-08 * cosOfAngle(0.8995930178 + 12352.8526045448 * tau);
		aTuneLongitude += 2.415e-08 * cosOfAngle(2.79975176257 + 709.9330485583 * tau);
		aTuneLongitude += 2.814e-08 * cosOfAngle(3.51488206882 + 21228.3920235458 * tau);
		aTuneLongitude += 1.977e-08 * cosOfAngle(2.6135829755 + 951.7184062506 * tau);
		aTuneLongitude += 2.548e-08 * cosOfAngle(2.47684686575 + 6208.2942514241 * tau);
		aTuneLongitude += 1.999e-08 * cosOfAngle(0.5609038816 + 7079.3738568078 * tau);
		aTuneLongitude += 2.305e-08 * cosOfAngle(1.05376461628 + 22483.84857449259 * tau);
		aTuneLongitude += 1.855e-08 * cosOfAngle(2.86090681163 + 5216.5803728014 * tau);
		aTuneLongitude += 2.157e-08 * cosOfAngle(1.31396741861 + 154717.6098876827 * tau);
		aTuneLongitude += 1.97e-08 * cosOfAngle(4.36929875289 + 167283.7615876655 * tau);
		aTuneLongitude += 1.635e-08 * cosOfAngle(5.85571606764 + 10984.1923516998 * tau);
		aTuneLongitude += 1.754e-08 * cosOfAngle(2.14452408833 + 6290.1893969922 * tau);
		aTuneLongitude += 2.154e-08 * cosOfAngle(6.03828341543 + 10873.9860304804 * tau);
		aTuneLongitude += 1.714e-08 * cosOfAngle(3.70157691113 + 1592.5960136328 * tau);
		aTuneLongitude += 1.541e-08 * cosOfAngle(6.21598380732 + 23543.23050468179 * tau);
		aTuneLongitude += 1.611e-08 * cosOfAngle(1.99824499377 + 10969.9652576982 * tau);
		aTuneLongitude += 1.712e-08 * cosOfAngle(1.34295663542 + 3128.3887650958 * tau);
		aTuneLongitude += 1.642e-08 * cosOfAngle(5.55026665339 + 6496.3749454294 * tau);
		aTuneLongitude += 1.502e-08 * cosOfAngle(5.43948825854 + 155.4203994342 * tau);
		aTuneLongitude += 1.827e-08 * cosOfAngle(5.91227480261 + 3738.761430108 * tau);
		aTuneLongitude += 1.726e-08 * cosOfAngle(2.16764983583 + 10575.4066829418 * tau);
		aTuneLongitude += 1.532e-08 * cosOfAngle(5.3568310707 + 13521.7514415914 * tau);
		// Ten times the 3930.2096962196 frequency near the top of this block.
		aTuneLongitude += 1.829e-08 * cosOfAngle(1.66006148731 + 39302.096962196 * tau);
		aTuneLongitude += 1.605e-08 * cosOfAngle(1.90928637633 + 6133.5126528568 * tau);
		aTuneLongitude += 1.282e-08 * cosOfAngle(2.46014880418 + 13916.0191096416 * tau);
		aTuneLongitude += 1.211e-08 * cosOfAngle(4.4136063155 + 3894.1818295422 * tau);
		aTuneLongitude += 1.394e-08 * cosOfAngle(1.77801929354 + 9225.539273283 * tau);
		aTuneLongitude += 1.571e-08 * cosOfAngle(4.95512957592 + 25158.6017197654 * tau);
		aTuneLongitude += 1.205e-08 * cosOfAngle(1.19212540615 + 3.523118349 * tau);
		aTuneLongitude += 1.132e-08 * cosOfAngle(2.69830084955 + 6040.3472460174 * tau);
		aTuneLongitude += 1.504e-08 * cosOfAngle(5.77002730341 + 18209.33026366019 * tau);
		aTuneLongitude += 1.393e-08 * cosOfAngle(1.62621805428 + 5120.6011455836 * tau);
		aTuneLongitude += 1.077e-08 * cosOfAngle(2.93931554233 + 17256.6315363414 * tau);
		aTuneLongitude += 1.232e-08 * cosOfAngle(0.71655165307 + 143571.32428481648 * tau);
		aTuneLongitude += 1.087e-08 * cosOfAngle(0.99769687939 + 955.5997416086 * tau);
		aTuneLongitude += 1.068e-08 * cosOfAngle(5.28472576231 + 65147.6197681377 * tau);
		aTuneLongitude += 9.8e-09 * cosOfAngle(5.10949204607 + 6172.869528772 * tau);
		aTuneLongitude += 1.169e-08 * cosOfAngle(3.11664290862 + 14945.3161735544 * tau);
		aTuneLongitude += 1.202e-08 * cosOfAngle(4.02992510402 + 553.5694028424 * tau);
		aTuneLongitude += 9.79e-09 * cosOfAngle(2.00000879212 + 15110.4661198662 * tau);
		aTuneLongitude += 9.62e-09 * cosOfAngle(4.023807714 + 6282.0955289232 * tau);
		aTuneLongitude += 9.99e-09 * cosOfAngle(3.6264300279 + 6262.300454499 * tau);
		aTuneLongitude += 1.03e-08 * cosOfAngle(5.84989900289 + 213.299095438 * tau);
		aTuneLongitude += 1.014e-08 * cosOfAngle(2.84221578218 + 8662.240323563 * tau);
		aTuneLongitude += 1.185e-08 * cosOfAngle(1.51330541132 + 17654.7805397496 * tau);
		aTuneLongitude += 9.67e-09 * cosOfAngle(2.67081017562 + 5650.2921106782 * tau);
		aTuneLongitude += 1.222e-08 * cosOfAngle(2.65423784904 + 88860.05707098669 * tau);
		aTuneLongitude += 9.81e-09 * cosOfAngle(2.36370360283 + 6206.8097787158 * tau);
		aTuneLongitude += 1.033e-08 * cosOfAngle(0.13874927606 + 11712.9553182308 * tau);
		aTuneLongitude += 1.103e-08 * cosOfAngle(3.08477302937 + 43232.3066584156 * tau);
		aTuneLongitude += 7.81e-09 * cosOfAngle(2.53372735932 + 16496.3613962024 * tau);
		aTuneLongitude += 1.019e-08 * cosOfAngle(3.04569392376 + 6037.244203762 * tau);
		aTuneLongitude += 7.95e-09 * cosOfAngle(5.80662989111 + 5230.807466803 * tau);
		aTuneLongitude += 8.13e-09 * cosOfAngle(3.57710279439 + 10177.2576795336 * tau);
		aTuneLongitude += 9.62e-09 * cosOfAngle(5.31470594766 + 6284.0561710596 * tau);
		aTuneLongitude += 7.21e-09 * cosOfAngle(5.96264301567 + 12559.038152982 * tau);
		aTuneLongitude += 9.66e-09 * cosOfAngle(2.74714939953 + 6244.9428143536 * tau);
		aTuneLongitude += 9.21e-09 * cosOfAngle(0.10155275926 + 29088.811415985 * tau);
		aTuneLongitude += 6.92e-09 * cosOfAngle(3.89764447548 + 1589.0728952838 * tau);
		aTuneLongitude += 7.19e-09 * cosOfAngle(5.91791450402 + 4136.9104335162 * tau);
		aTuneLongitude += 7.72e-09 * cosOfAngle(4.05505682353 + 6127.6554505572 * tau);
		aTuneLongitude += 7.12e-09 * cosOfAngle(5.49291532439 + 22003.9146348698 * tau);
		aTuneLongitude += 6.72e-09 * cosOfAngle(1.60700490811 + 11087.2851259184 * tau);
		aTuneLongitude += 6.9e-09 * cosOfAngle(4.50539825563 + 426.598190876 * tau);
		aTuneLongitude += 8.54e-09 * cosOfAngle(3.26104981596 + 20426.571092422 * tau);
		aTuneLongitude += 6.56e-09 * cosOfAngle(4.3241018294 + 16858.4825329332 * tau);
		aTuneLongitude += 8.4e-09 * cosOfAngle(2.59572585222 + 28766.924424484 * tau);
		aTuneLongitude += 6.92e-09 * cosOfAngle(0.61650089011 + 11403.676995575 * tau);
		aTuneLongitude += 7e-09 * cosOfAngle(3.40901167143 + 7.1135470008 * tau);
		aTuneLongitude += 7.26e-09 * cosOfAngle(0.04243053594 + 5481.2549188676 * tau);
		aTuneLongitude += 5.57e-09 * cosOfAngle(4.78317696534 + 20199.094959633 * tau);
		aTuneLongitude += 6.49e-09 * cosOfAngle(1.04027912958 + 6062.6632075526 * tau);
		aTuneLongitude += 6.33e-09 * cosOfAngle(5.70229959167 + 45892.73043315699 * tau);
		aTuneLongitude += 5.92e-09 * cosOfAngle(6.11836729658 + 9623.6882766912 * tau);
		aTuneLongitude += 5.23e-09 * cosOfAngle(3.62840021266 + 5333.9002410216 * tau);
		aTuneLongitude += 6.04e-09 * cosOfAngle(5.57734696185 + 10344.2950653858 * tau);
		aTuneLongitude += 4.96e-09 * cosOfAngle(2.21023499449 + 1990.745017041 * tau);
		aTuneLongitude += 6.91e-09 * cosOfAngle(1.96071732602 + 12416.5885028482 * tau);
		aTuneLongitude += 6.4e-09 * cosOfAngle(1.59074172032 + 18319.5365848796 * tau);
		aTuneLongitude += 6.25e-09 * cosOfAngle(3.82362791378 + 13517.8701062334 * tau);
		aTuneLongitude += 6.63e-09 * cosOfAngle(5.08444996779 + 283.8593188652 * tau);
		aTuneLongitude += 4.75e-09 * cosOfAngle(1.17025894287 + 12569.6748183318 * tau);
		aTuneLongitude += 6.64e-09 * cosOfAngle(4.50029469969 + 47162.5163546352 * tau);
		aTuneLongitude += 5.69e-09 * cosOfAngle(0.16310365162 + 17267.26820169119 * tau);
		aTuneLongitude += 5.68e-09 * cosOfAngle(3.86100969474 + 6076.8903015542 * tau);
		aTuneLongitude += 5.39e-09 * cosOfAngle(4.83282276086 + 18422.62935909819 * tau);
		aTuneLongitude += 4.66e-09 * cosOfAngle(0.75872342878 + 7342.4577801806 * tau);
		aTuneLongitude += 5.41e-09 * cosOfAngle(3.07212190507 + 226858.23855437007 * tau);
		aTuneLongitude += 4.58e-09 * cosOfAngle(0.26774483096 + 4590.910180489 * tau);
		aTuneLongitude += 6.1e-09 * cosOfAngle(1.53597051291 + 33019.0211122046 * tau);
		aTuneLongitude += 6.17e-09 * cosOfAngle(2.62356328726 + 11190.377900137 * tau);
		aTuneLongitude += 5.48e-09 * cosOfAngle(4.55798855791 + 18875.525869774 * tau);
		aTuneLongitude += 6.33e-09 * cosOfAngle(4.60110281228 + 66567.48586525429 * tau);
		aTuneLongitude += 5.96e-09 * cosOfAngle(5.78202396722 + 632.7837393132 * tau);
		aTuneLongitude += 5.33e-09 * cosOfAngle(5.01786882904 + 12132.439962106 * tau);
		aTuneLongitude += 6.03e-09 * cosOfAngle(5.38458554802 + 316428.22867391503 * tau);
		aTuneLongitude += 4.69e-09 * cosOfAngle(0.59168241917 + 21954.15760939799 * tau);
		aTuneLongitude += 5.48e-09 * cosOfAngle(3.50613163558 + 17253.04110768959 * tau);
		aTuneLongitude += 5.02e-09 * cosOfAngle(0.98804327589 + 11609.8625440122 * tau);
		aTuneLongitude += 5.68e-09 * cosOfAngle(1.98497313089 + 7668.6374249425 * tau);
		aTuneLongitude += 4.82e-09 * cosOfAngle(1.62141803864 + 12146.6670561076 * tau);
		aTuneLongitude += 3.91e-09 * cosOfAngle(3.68718382989 + 18052.9295431578 * tau);
		aTuneLongitude += 4.57e-09 * cosOfAngle(3.7720573734 + 156137.47598479927 * tau);
		aTuneLongitude += 4.01e-09 * cosOfAngle(5.28260651958 + 15671.0817594066 * tau);
		aTuneLongitude += 4.69e-09 * cosOfAngle(1.80963184268 + 12562.6285816338 * tau);
		aTuneLongitude += 5.08e-09 * cosOfAngle(3.36399024699 + 20597.2439630412 * tau);
		aTuneLongitude += 4.5e-09 * cosOfAngle(5.6605429925 + 10454.5013866052 * tau);
		aTuneLongitude += 3.75e-09 * cosOfAngle(4.98534633105 + 9779.1086761254 * tau);
		aTuneLongitude += 5.23e-09 * cosOfAngle(0.97215560834 + 155427.542936241 * tau);
		aTuneLongitude += 4.03e-09 * cosOfAngle(5.13939866506 + 1551.045222648 * tau);
		aTuneLongitude += 3.72e-09 * cosOfAngle(3.69883738807 + 9388.0059094152 * tau);
		aTuneLongitude += 3.67e-09 * cosOfAngle(4.43875659716 + 4535.0594369244 * tau);
		aTuneLongitude += 4.06e-09 * cosOfAngle(4.208631566 + 12592.4500197826 * tau);
		aTuneLongitude += 3.6e-09 * cosOfAngle(2.53924644657 + 242.728603974 * tau);
		aTuneLongitude += 4.71e-09 * cosOfAngle(4.61907324819 + 5436.9930152402 * tau);
		aTuneLongitude += 4.41e-09 * cosOfAngle(5.83872966262 + 3496.032826134 * tau);
		aTuneLongitude += 3.85e-09 * cosOfAngle(4.94496680973 + 24356.7807886416 * tau);
		aTuneLongitude += 3.49e-09 * cosOfAngle(6.15018231784 + 19800.9459562248 * tau);
		aTuneLongitude += 3.55e-09 * cosOfAngle(0.21895678106 + 5429.8794682394 * tau);
		aTuneLongitude += 3.44e-09 * cosOfAngle(5.62993724928 + 2379.1644735716 * tau);
		aTuneLongitude += 3.8e-09 * cosOfAngle(2.72105213143 + 11933.3679606696 * tau);
		aTuneLongitude += 4.32e-09 * cosOfAngle(0.24221790536 + 17996.0311682222 * tau);
		aTuneLongitude += 3.78e-09 * cosOfAngle(5.22517556974 + 7477.522860216 * tau);
		aTuneLongitude += 3.37e-09 * cosOfAngle(5.10888041439 + 5849.3641121146 * tau);
		aTuneLongitude += 3.15e-09 * cosOfAngle(0.57827745123 + 10557.5941608238 * tau);
		aTuneLongitude += 3.18e-09 * cosOfAngle(4.49953141399 + 3634.6210245184 * tau);
		aTuneLongitude += 3.23e-09 * cosOfAngle(1.54274281393 + 10440.2742926036 * tau);
		aTuneLongitude += 3.09e-09 * cosOfAngle(5.76839284397 + 20.7753954924 * tau);
		aTuneLongitude += 3.01e-09 * cosOfAngle(2.34727604008 + 4686.8894077068 * tau);
		aTuneLongitude += 4.14e-09 * cosOfAngle(5.9323760231 + 51092.7260508548 * tau);
		aTuneLongitude += 3.61e-09 * cosOfAngle(2.1639860955 + 28237.2334593894 * tau);
		aTuneLongitude += 2.88e-09 * cosOfAngle(0.18376252189 + 13095.8426650774 * tau);
		aTuneLongitude += 2.77e-09 * cosOfAngle(5.12952205045 + 13119.72110282519 * tau);
		aTuneLongitude += 3.27e-09 * cosOfAngle(6.19222146204 + 6268.8487559898 * tau);
		aTuneLongitude += 2.73e-09 * cosOfAngle(0.30522428863 + 23141.5583829246 * tau);
		aTuneLongitude += 2.67e-09 * cosOfAngle(5.76152585786 + 5966.6839803348 * tau);
		aTuneLongitude += 3.08e-09 * cosOfAngle(5.99280509979 + 22805.7355659936 * tau);
		aTuneLongitude += 3.45e-09 * cosOfAngle(2.92489919444 + 36949.2308084242 * tau);
		aTuneLongitude += 2.53e-09 * cosOfAngle(5.20995219509 + 24072.9214697764 * tau);
		aTuneLongitude += 3.42e-09 * cosOfAngle(5.72702586209 + 16460.33352952499 * tau);
		aTuneLongitude += 2.61e-09 * cosOfAngle(2.00304796059 + 6148.010769956 * tau);
		aTuneLongitude += 2.38e-09 * cosOfAngle(5.08264392839 + 6915.8595893046 * tau);
		aTuneLongitude += 2.49e-09 * cosOfAngle(2.94762789744 + 135.0650800354 * tau);
		aTuneLongitude += 3.06e-09 * cosOfAngle(3.89764686987 + 10988.808157535 * tau);
		aTuneLongitude += 3.05e-09 * cosOfAngle(0.05827812117 + 4701.1165017084 * tau);
		aTuneLongitude += 3.19e-09 * cosOfAngle(2.95712862064 + 163096.18036118348 * tau);
		aTuneLongitude += 2.09e-09 * cosOfAngle(4.43768461442 + 6546.1597733642 * tau);
		aTuneLongitude += 2.7e-09 * cosOfAngle(2.06643178717 + 4804.209275927 * tau);
		aTuneLongitude += 2.17e-09 * cosOfAngle(0.73691592312 + 6303.8512454838 * tau);
		aTuneLongitude += 2.06e-09 * cosOfAngle(0.32075959415 + 25934.1243310894 * tau);
		aTuneLongitude += 2.18e-09 * cosOfAngle(0.18428135264 + 28286.9904848612 * tau);
		aTuneLongitude += 2.05e-09 * cosOfAngle(5.21312087405 + 20995.3929664494 * tau);
		aTuneLongitude += 1.99e-09 * cosOfAngle(0.44384292491 + 16737.5772365966 * tau);
		aTuneLongitude += 2.3e-09 * cosOfAngle(6.06567392849 + 6287.0080032545 * tau);
		aTuneLongitude += 2.19e-09 * cosOfAngle(1.291942163 + 5326.7866940208 * tau);
		aTuneLongitude += 2.01e-09 * cosOfAngle(1.74700937253 + 22743.4093795164 * tau);
		aTuneLongitude += 2.07e-09 * cosOfAngle(4.45440927276 + 6279.4854213396 * tau);
		aTuneLongitude += 2.69e-09 * cosOfAngle(6.0564044503 + 64471.99124174489 * tau);
		aTuneLongitude += 1.9e-09 * cosOfAngle(0.99256176518 + 29296.6153895786 * tau);
		aTuneLongitude += 2.38e-09 * cosOfAngle(5.42471431221 + 39609.6545831656 * tau);
		aTuneLongitude += 2.62e-09 * cosOfAngle(5.26961924198 + 522.5774180938 * tau);
		aTuneLongitude += 2.1e-09 * cosOfAngle(4.68618183158 + 6254.6266625236 * tau);
		aTuneLongitude += 1.97e-09 * cosOfAngle(2.8062455408 + 4933.2084403326 * tau);
		aTuneLongitude += 2.52e-09 * cosOfAngle(4.36220154608 + 40879.4405046438 * tau);
		aTuneLongitude += 2.61e-09 * cosOfAngle(1.07241516738 + 55022.9357470744 * tau);
		aTuneLongitude += 1.89e-09 * cosOfAngle(3.82966734476 + 419.4846438752 * tau);
		aTuneLongitude += 1.85e-09 * cosOfAngle(4.14324541379 + 5642.1982426092 * tau);
		aTuneLongitude += 2.47e-09 * cosOfAngle(3.44855612987 + 6702.5604938666 * tau);
		aTuneLongitude += 2.05e-09 * cosOfAngle(4.04424043223 + 536.8045120954 * tau);
		aTuneLongitude += 1.91e-09 * cosOfAngle(3.14082686083 + 16723.350142595 * tau);
		aTuneLongitude += 2.22e-09 * cosOfAngle(5.16263907319 + 23539.7073863328 * tau);
		aTuneLongitude += 1.8e-09 * cosOfAngle(4.56214752149 + 6489.2613984286 * tau);
		aTuneLongitude += 2.19e-09 * cosOfAngle(0.80382553358 + 16627.3709153772 * tau);
		aTuneLongitude += 2.27e-09 * cosOfAngle(0.60156339452 + 5905.7022420756 * tau);
		aTuneLongitude += 1.68e-09 * cosOfAngle(0.88753528161 + 16062.1845261168 * tau);
		aTuneLongitude += 1.58e-09 * cosOfAngle(0.92127725775 + 23937.856389741 * tau);
		aTuneLongitude += 1.57e-09 * cosOfAngle(4.69607868164 + 6805.6532680852 * tau);
		aTuneLongitude += 2.07e-09 * cosOfAngle(4.88410451334 + 6286.6662786432 * tau);
		aTuneLongitude += 1.6e-09 * cosOfAngle(4.95943826846 + 10021.8372800994 * tau);
		aTuneLongitude += 1.66e-09 * cosOfAngle(0.97126433565 + 3097.88382272579 * tau);
		aTuneLongitude += 2.09e-09 * cosOfAngle(5.75663411805 + 3646.3503773544 * tau);
		aTuneLongitude += 1.75e-09 * cosOfAngle(6.12762824412 + 239424.39025435288 * tau);
		aTuneLongitude += 1.73e-09 * cosOfAngle(3.13887234973 + 6179.9830757728 * tau);
		aTuneLongitude += 1.57e-09 * cosOfAngle(3.62822058179 + 18451.07854656599 * tau);
		aTuneLongitude += 1.57e-09 * cosOfAngle(4.67695912235 + 6709.6740408674 * tau);
		aTuneLongitude += 1.46e-09 * cosOfAngle(3.09506069735 + 4907.3020501456 * tau);
		aTuneLongitude += 1.65e-09 * cosOfAngle(2.2713912876 + 10660.6869350424 * tau);
		aTuneLongitude += 2.01e-09 * cosOfAngle(1.67701267433 + 2107.0345075424 * tau);
		aTuneLongitude += 1.44e-09 * cosOfAngle(3.96947747592 + 6019.9919266186 * tau);
		aTuneLongitude += 1.71e-09 * cosOfAngle(5.91302216729 + 6058.7310542895 * tau);
		aTuneLongitude += 1.44e-09 * cosOfAngle(2.1315565512 + 26084.0218062162 * tau);
		aTuneLongitude += 1.51e-09 * cosOfAngle(0.67417383554 + 2388.8940204492 * tau);
		aTuneLongitude += 1.89e-09 * cosOfAngle(5.07122281033 + 263.0839233728 * tau);
		aTuneLongitude += 1.46e-09 * cosOfAngle(5.10373877968 + 10770.8932562618 * tau);
		aTuneLongitude += 1.87e-09 * cosOfAngle(1.23915444627 + 19402.7969528166 * tau);
		aTuneLongitude += 1.74e-09 * cosOfAngle(0.08407293391 + 9380.9596727172 * tau);
		aTuneLongitude += 1.37e-09 * cosOfAngle(1.26247412309 + 12566.2190102856 * tau);
		aTuneLongitude += 1.37e-09 * cosOfAngle(3.52826010842 + 639.897286314 * tau);
		aTuneLongitude += 1.48e-09 * cosOfAngle(1.76124372592 + 5888.4499649322 * tau);
		aTuneLongitude += 1.64e-09 * cosOfAngle(2.39195095081 + 6357.8574485587 * tau);
		aTuneLongitude += 1.46e-09 * cosOfAngle(2.43675816553 + 5881.4037282342 * tau);
		aTuneLongitude += 1.61e-09 * cosOfAngle(1.15721259372 + 26735.9452622132 * tau);
		aTuneLongitude += 1.31e-09 * cosOfAngle(2.51859277344 + 6599.467719648 * tau);
		aTuneLongitude += 1.53e-09 * cosOfAngle(5.85203687779 + 6281.5913772831 * tau);
		aTuneLongitude += 1.51e-09 * cosOfAngle(3.72338532649 + 12669.2444742014 * tau);
		aTuneLongitude += 1.32e-09 * cosOfAngle(2.38417741883 + 6525.8044539654 * tau);
		aTuneLongitude += 1.29e-09 * cosOfAngle(0.75556744143 + 5017.508371365 * tau);
		aTuneLongitude += 1.27e-09 * cosOfAngle(0.00254936441 + 10027.9031957292 * tau);
		aTuneLongitude += 1.48e-09 * cosOfAngle(2.85102145528 + 6418.1409300268 * tau);
		aTuneLongitude += 1.43e-09 * cosOfAngle(5.74460279367 + 26087.9031415742 * tau);
		aTuneLongitude += 1.72e-09 * cosOfAngle(0.4128996224 + 174242.4659640497 * tau);
		aTuneLongitude += 1.36e-09 * cosOfAngle(4.15497742275 + 6311.5250374592 * tau);
		// One of the highest frequencies here: at tau = 0.1 its argument is about 32757 radians,
		// and cosOfAngle reduces it like every other row.
		aTuneLongitude += 1.7e-09 * cosOfAngle(5.98194913129 + 327574.51427678124 * tau);
		aTuneLongitude += 1.24e-09 * cosOfAngle(1.65497607604 + 32217.2001810808 * tau);
		aTuneLongitude += 1.36e-09 * cosOfAngle(2.48430783417 + 13341.6743113068 * tau);
		aTuneLongitude += 1.65e-09 * cosOfAngle(2.496679246 + 58953.145443294 * tau);
		aTuneLongitude += 1.23e-09 * cosOfAngle(3.45660563754 + 6277.552925684 * tau);
		aTuneLongitude += 1.17e-09 * cosOfAngle(0.86065134175 + 6245.0481773556 * tau);
		aTuneLongitude += 1.49e-09 * cosOfAngle(5.61358280963 + 5729.506447149 * tau);
		aTuneLongitude += 1.53e-09 * cosOfAngle(0.2686002995 + 245.8316462294 * tau);
		aTuneLongitude += 1.28e-09 * cosOfAngle(0.71204006588 + 103.0927742186 * tau);
		aTuneLongitude += 1.59e-09 * cosOfAngle(2.43166592149 + 221995.02880149524 * tau);
		aTuneLongitude += 1.3e-09 * cosOfAngle(2.80707316718 + 6016.4688082696 * tau);
		aTuneLongitude += 1.37e-09 * cosOfAngle(1.70657709294 + 12566.08438968 * tau);
		aTuneLongitude += 1.11e-09 * cosOfAngle(1.56305648432 + 17782.7320727842 * tau);
		aTuneLongitude += 1.13e-09 * cosOfAngle(3.58302904101 + 25685.872802808 * tau);
		aTuneLongitude += 1.09e-09 * cosOfAngle(3.26403795962 + 6819.8803620868 * tau);
		aTuneLongitude += 1.22e-09 * cosOfAngle(0.34120688217 + 1162.4747044078 * tau);
		aTuneLongitude += 1.19e-09 * cosOfAngle(5.84644718278 + 12721.572099417 * tau);
		aTuneLongitude += 1.44e-09 * cosOfAngle(2.28899679126 + 12489.8856287072 * tau);
		aTuneLongitude += 1.37e-09 * cosOfAngle(5.82029768354 + 44809.6502008634 * tau);
		aTuneLongitude += 1.07e-09 * cosOfAngle(2.4281854414 + 5547.1993364596 * tau);
		aTuneLongitude += 1.34e-09 * cosOfAngle(1.26539982939 + 5331.3574437408 * tau);
		aTuneLongitude += 1.03e-09 * cosOfAngle(5.96518130595 + 6321.1035226272 * tau);
		aTuneLongitude += 1.09e-09 * cosOfAngle(0.33808549034 + 11300.5842213564 * tau);
		aTuneLongitude += 1.29e-09 * cosOfAngle(5.89187277327 + 12029.3471878874 * tau);
		aTuneLongitude += 1.22e-09 * cosOfAngle(5.77325634636 + 11919.140866668 * tau);
		aTuneLongitude += 1.07e-09 * cosOfAngle(6.2499898935 + 77690.75950573849 * tau);
		aTuneLongitude += 1.07e-09 * cosOfAngle(1.00535580713 + 77736.78343050249 * tau);
		aTuneLongitude += 1.43e-09 * cosOfAngle(0.24122178432 + 4214.0690150848 * tau);
		aTuneLongitude += 1.43e-09 * cosOfAngle(0.88529649733 + 7576.560073574 * tau);
		aTuneLongitude += 1.07e-09 * cosOfAngle(2.92124030496 + 31415.379249957 * tau);
		aTuneLongitude += 9.9e-10 * cosOfAngle(5.70862227072 + 5540.0857894588 * tau);
		aTuneLongitude += 1.1e-09 * cosOfAngle(0.37528037383 + 5863.5912061162 * tau);
		aTuneLongitude += 1.04e-09 * cosOfAngle(4.44107178366 + 2118.7638603784 * tau);
		aTuneLongitude += 9.8e-10 * cosOfAngle(5.95877916706 + 4061.2192153944 * tau);
		aTuneLongitude += 1.13e-09 * cosOfAngle(1.24206857385 + 84672.47584450469 * tau);
		aTuneLongitude += 1.24e-09 * cosOfAngle(2.55619029867 + 12539.853380183 * tau);
		aTuneLongitude += 1.1e-09 * cosOfAngle(3.66952094329 + 238004.5241572363 * tau);
		aTuneLongitude += 1.12e-09 * cosOfAngle(4.32512422943 + 97238.62754448749 * tau);
		aTuneLongitude += 9.7e-10 * cosOfAngle(3.70151541181 + 11720.0688652316 * tau);
		aTuneLongitude += 1.2e-09 * cosOfAngle(1.26895630252 + 12043.574281889 * tau);
		aTuneLongitude += 9.4e-10 * cosOfAngle(2.56461130309 + 19004.6479494084 * tau);
		aTuneLongitude += 1.17e-09 * cosOfAngle(3.65425622684 + 34520.3093093808 * tau);
		aTuneLongitude += 9.8e-10 * cosOfAngle(0.13589994287 + 11080.1715789176 * tau);
		aTuneLongitude += 9.7e-10 * cosOfAngle(5.38330115253 + 7834.1210726394 * tau);
		aTuneLongitude += 9.7e-10 * cosOfAngle(2.46722096722 + 71980.63357473118 * tau);
		aTuneLongitude += 9.5e-10 * cosOfAngle(5.36958330451 + 6288.5987742988 * tau);
		aTuneLongitude += 1.11e-09 * cosOfAngle(5.01961920313 + 11823.1616394502 * tau);
		aTuneLongitude += 9e-10 * cosOfAngle(2.72299804525 + 26880.3198130326 * tau);
		aTuneLongitude += 9.9e-10 * cosOfAngle(0.90164266377 + 18635.9284545362 * tau);
		aTuneLongitude += 1.26e-09 * cosOfAngle(4.78722177847 + 305281.9430710488 * tau);
		aTuneLongitude += 9.3e-10 * cosOfAngle(0.21240380046 + 18139.2945014159 * tau);
		aTuneLongitude += 1.24e-09 * cosOfAngle(5.00979495566 + 172146.9713405403 * tau);
		aTuneLongitude += 9.9e-10 * cosOfAngle(5.67090026475 + 16522.6597160022 * tau);
		aTuneLongitude += 9.2e-10 * cosOfAngle(2.28180963676 + 12491.3701014155 * tau);
		aTuneLongitude += 9e-10 * cosOfAngle(4.50544881196 + 40077.61957352 * tau);
		aTuneLongitude += 1e-09 * cosOfAngle(2.00639461612 + 12323.4230960088 * tau);
		aTuneLongitude += 9.5e-10 * cosOfAngle(5.68801979087 + 14919.0178537546 * tau);
		aTuneLongitude += 8.7e-10 * cosOfAngle(1.86043406047 + 27707.5424942948 * tau);
		aTuneLongitude += 1.05e-09 * cosOfAngle(3.02903468417 + 22345.2603761082 * tau);
		aTuneLongitude += 8.7e-10 * cosOfAngle(5.43970168638 + 6272.0301497275 * tau);
		aTuneLongitude += 8.9e-10 * cosOfAngle(1.63389387182 + 33326.5787331742 * tau);
		aTuneLongitude += 8.2e-10 * cosOfAngle(5.58298993353 + 10241.2022911672 * tau);
		aTuneLongitude += 9.4e-10 * cosOfAngle(5.47749711149 + 9924.8104215106 * tau);
		aTuneLongitude += 8.2e-10 * cosOfAngle(4.71988314145 + 15141.390794312 * tau);
		aTuneLongitude += 9.7e-10 * cosOfAngle(5.61458778738 + 2787.0430238574 * tau);
		aTuneLongitude += 9.6e-10 * cosOfAngle(3.89073946348 + 6379.0550772092 * tau);
		aTuneLongitude += 8.1e-10 * cosOfAngle(3.13038482444 + 36147.4098773004 * tau);
		aTuneLongitude += 1.1e-09 * cosOfAngle(4.89978492291 + 72140.6286666874 * tau);
		aTuneLongitude += 9.7e-10 * cosOfAngle(5.20764563059 + 6303.4311693902 * tau);
		aTuneLongitude += 8.2e-10 * cosOfAngle(5.26342716139 + 9814.6041002912 * tau);
		aTuneLongitude += 1.09e-09 * cosOfAngle(2.3555558977 + 83286.91426955358 * tau);
		aTuneLongitude += 9.7e-10 * cosOfAngle(2.58492958057 + 30666.1549584328 * tau);
		aTuneLongitude += 9.3e-10 * cosOfAngle(1.32651591333 + 23020.65308658799 * tau);
		aTuneLongitude += 7.8e-10 * cosOfAngle(3.99588630754 + 11293.4706743556 * tau);
		aTuneLongitude += 9e-10 * cosOfAngle(0.57771932738 + 26482.1708096244 * tau);
		aTuneLongitude += 1.06e-09 * cosOfAngle(3.92012705073 + 62883.3551395136 * tau);
		aTuneLongitude += 9.8e-10 * cosOfAngle(2.94397773524 + 316.3918696566 * tau);
		aTuneLongitude += 7.6e-10 * cosOfAngle(3.96310417608 + 29026.48522950779 * tau);
		aTuneLongitude += 7.8e-10 * cosOfAngle(1.97068529306 + 90279.92316810328 * tau);
		aTuneLongitude += 7.6e-10 * cosOfAngle(0.23027966596 + 21424.4666443034 * tau);
		aTuneLongitude += 8e-10 * cosOfAngle(2.23099742212 + 266.6070417218 * tau);
		aTuneLongitude += 7.9e-10 * cosOfAngle(1.46227790922 + 8982.810669309 * tau);
		aTuneLongitude += 1.02e-09 * cosOfAngle(4.92129953565 + 5621.8429232104 * tau);
		aTuneLongitude += 1e-09 * cosOfAngle(0.39243148321 + 24279.10701821359 * tau);
		aTuneLongitude += 7.1e-10 * cosOfAngle(1.52014858474 + 33794.5437235286 * tau);
		aTuneLongitude += 7.6e-10 * cosOfAngle(0.22880641443 + 57375.8019008462 * tau);
		aTuneLongitude += 9.1e-10 * cosOfAngle(0.96515913904 + 48739.859897083 * tau);
		aTuneLongitude += 7.5e-10 * cosOfAngle(2.77638585157 + 12964.300703391 * tau);
		aTuneLongitude += 7.7e-10 * cosOfAngle(5.18846946344 + 11520.9968637952 * tau);
		aTuneLongitude += 6.8e-10 * cosOfAngle(0.50006599129 + 4274.5183108324 * tau);
		aTuneLongitude += 7.5e-10 * cosOfAngle(2.07323762803 + 15664.03552270859 * tau);
		aTuneLongitude += 7.4e-10 * cosOfAngle(1.01884134928 + 6393.2821712108 * tau);
		aTuneLongitude += 7.7e-10 * cosOfAngle(0.4666517878 + 16207.886271502 * tau);
		aTuneLongitude += 8.1e-10 * cosOfAngle(4.10452219483 + 161710.6187862324 * tau);
		aTuneLongitude += 6.7e-10 * cosOfAngle(3.83840630887 + 6262.7205305926 * tau);
		aTuneLongitude += 7.1e-10 * cosOfAngle(3.91415523291 + 7875.6718636242 * tau);
		aTuneLongitude += 8.1e-10 * cosOfAngle(0.91938383237 + 74.7815985673 * tau);
		aTuneLongitude += 8.3e-10 * cosOfAngle(4.69916218791 + 23006.42599258639 * tau);
		aTuneLongitude += 6.3e-10 * cosOfAngle(2.32556465878 + 6279.1945146334 * tau);
		aTuneLongitude += 6.5e-10 * cosOfAngle(5.41938745446 + 28628.3362260996 * tau);
		aTuneLongitude += 6.5e-10 * cosOfAngle(3.02336771694 + 5959.570433334 * tau);
		aTuneLongitude += 6.4e-10 * cosOfAngle(3.3103319837 + 2636.725472637 * tau);
		aTuneLongitude += 6.4e-10 * cosOfAngle(0.18375587519 + 1066.49547719 * tau);
		aTuneLongitude += 8e-10 * cosOfAngle(5.81239171612 + 12341.8069042809 * tau);
		aTuneLongitude += 6.6e-10 * cosOfAngle(2.15105504851 + 38.0276726358 * tau);
		aTuneLongitude += 6.2e-10 * cosOfAngle(2.43313614978 + 10138.1095169486 * tau);
		aTuneLongitude += 6e-10 * cosOfAngle(3.1615390647 + 5490.300961524 * tau);
		aTuneLongitude += 6.9e-10 * cosOfAngle(0.30764736334 + 7018.9523635232 * tau);
		aTuneLongitude += 6.8e-10 * cosOfAngle(2.24442548639 + 24383.0791084414 * tau);
		aTuneLongitude += 7.8e-10 * cosOfAngle(1.39649386463 + 9411.4646150872 * tau);
		aTuneLongitude += 6.3e-10 * cosOfAngle(0.72976362625 + 6286.9571853494 * tau);
		aTuneLongitude += 7.3e-10 * cosOfAngle(4.95125917731 + 6453.7487206106 * tau);
		aTuneLongitude += 7.8e-10 * cosOfAngle(0.32736023459 + 6528.9074962208 * tau);
		aTuneLongitude += 5.9e-10 * cosOfAngle(4.95362151577 + 35707.7100829074 * tau);
		aTuneLongitude += 7e-10 * cosOfAngle(2.37962727525 + 15508.6151232744 * tau);
		aTuneLongitude += 7.3e-10 * cosOfAngle(1.35229143111 + 5327.4761083828 * tau);
		aTuneLongitude += 7.2e-10 * cosOfAngle(5.91833527334 + 10881.0995774812 * tau);
		aTuneLongitude += 5.9e-10 * cosOfAngle(5.36231868425 + 10239.5838660108 * tau);
		aTuneLongitude += 5.9e-10 * cosOfAngle(1.63156134967 + 61306.0115970658 * tau);
		aTuneLongitude += 5.4e-10 * cosOfAngle(4.29491690425 + 21947.1113727 * tau);
		aTuneLongitude += 5.7e-10 * cosOfAngle(5.89190132575 + 34513.2630726828 * tau);
		aTuneLongitude += 7.4e-10 * cosOfAngle(1.38235845304 + 9967.4538999816 * tau);
		aTuneLongitude += 5.3e-10 * cosOfAngle(3.86543309344 + 32370.9789915656 * tau);
		aTuneLongitude += 5.5e-10 * cosOfAngle(4.51794544854 + 34911.412076091 * tau);
		aTuneLongitude += 6.3e-10 * cosOfAngle(5.41479412056 + 11502.8376165305 * tau);
		aTuneLongitude += 6.3e-10 * cosOfAngle(2.34416220742 + 11510.7019230567 * tau);
		aTuneLongitude += 6.8e-10 * cosOfAngle(0.77493931112 + 29864.334027309 * tau);
		aTuneLongitude += 6e-10 * cosOfAngle(5.57024703495 + 5756.9080032458 * tau);
		aTuneLongitude += 7.2e-10 * cosOfAngle(2.80863088166 + 10866.8724834796 * tau);
		aTuneLongitude += 6.1e-10 * cosOfAngle(2.69736991384 + 82576.9812209953 * tau);
		aTuneLongitude += 6.3e-10 * cosOfAngle(5.32068807257 + 3116.6594122598 * tau);
		aTuneLongitude += 5.2e-10 * cosOfAngle(1.02278758099 + 6272.4391846416 * tau);
		aTuneLongitude += 6.9e-10 * cosOfAngle(5.00698550308 + 25287.7237993998 * tau);
		aTuneLongitude += 6.6e-10 * cosOfAngle(6.12047940728 + 12074.488407524 * tau);
		aTuneLongitude += 5.1e-10 * cosOfAngle(2.59519527563 + 11396.5634485742 * tau);
		aTuneLongitude += 5.6e-10 * cosOfAngle(2.57995973521 + 17892.93839400359 * tau);
		aTuneLongitude += 5.9e-10 * cosOfAngle(0.4416723762 + 250570.6758572191 * tau);
		aTuneLongitude += 5.9e-10 * cosOfAngle(3.84070143543 + 5483.254724826 * tau);
		aTuneLongitude += 4.9e-10 * cosOfAngle(0.54704693048 + 22594.05489571199 * tau);
		aTuneLongitude += 6.5e-10 * cosOfAngle(2.38423614501 + 52670.0695933026 * tau);
		aTuneLongitude += 6.9e-10 * cosOfAngle(5.34363738671 + 66813.5648357332 * tau);
		aTuneLongitude += 5.7e-10 * cosOfAngle(5.42770501007 + 310145.1528239236 * tau);
		aTuneLongitude += 5.3e-10 * cosOfAngle(1.17760296075 + 149.5631971346 * tau);
		aTuneLongitude += 6.1e-10 * cosOfAngle(4.02090887211 + 34596.3646546524 * tau);
		aTuneLongitude += 4.9e-10 * cosOfAngle(4.18361320516 + 18606.4989460002 * tau);
		aTuneLongitude += 5.5e-10 * cosOfAngle(0.83886167974 + 20452.8694122218 * tau);
		aTuneLongitude += 5e-10 * cosOfAngle(1.46327331958 + 37455.7264959744 * tau);
		aTuneLongitude += 4.8e-10 * cosOfAngle(4.53854727167 + 29822.7832363242 * tau);
		aTuneLongitude += 5.8e-10 * cosOfAngle(3.34847975377 + 33990.6183442862 * tau);
		aTuneLongitude += 6.5e-10 * cosOfAngle(1.45522693982 + 76251.32777062019 * tau);
		aTuneLongitude += 5.6e-10 * cosOfAngle(2.35650663692 + 37724.7534197482 * tau);
		aTuneLongitude += 5.2e-10 * cosOfAngle(2.61551081496 + 5999.2165311262 * tau);
		aTuneLongitude += 5.3e-10 * cosOfAngle(0.17334326094 + 77717.29458646949 * tau);
		aTuneLongitude += 5.3e-10 * cosOfAngle(0.79879700631 + 77710.24834977149 * tau);
		aTuneLongitude += 4.7e-10 * cosOfAngle(0.43240779709 + 735.8765135318 * tau);
		aTuneLongitude += 5.3e-10 * cosOfAngle(4.58763261686 + 11616.976091013 * tau);
		aTuneLongitude += 4.8e-10 * cosOfAngle(6.20230111054 + 4171.4255366138 * tau);
		aTuneLongitude += 5.2e-10 * cosOfAngle(1.09723616404 + 640.8776073822 * tau);
		aTuneLongitude += 5.7e-10 * cosOfAngle(3.42008310383 + 50317.2034395308 * tau);
		aTuneLongitude += 5.3e-10 * cosOfAngle(1.01528448581 + 149144.46708624958 * tau);
		aTuneLongitude += 4.7e-10 * cosOfAngle(3.00924906195 + 52175.8062831484 * tau);
		aTuneLongitude += 5.2e-10 * cosOfAngle(2.03254070404 + 6293.7125153412 * tau);
		aTuneLongitude += 4.8e-10 * cosOfAngle(0.12356889734 + 13362.4497067992 * tau);
		aTuneLongitude += 4.5e-10 * cosOfAngle(3.37963782356 + 10763.779709261 * tau);
		aTuneLongitude += 4.7e-10 * cosOfAngle(5.50981287869 + 12779.4507954208 * tau);
		aTuneLongitude += 6.2e-10 * cosOfAngle(5.45209070099 + 949.1756089698 * tau);
		aTuneLongitude += 6.1e-10 * cosOfAngle(2.93237974631 + 5791.4125575326 * tau);
		aTuneLongitude += 4.4e-10 * cosOfAngle(2.87440620802 + 8584.6616659008 * tau);
		aTuneLongitude += 4.6e-10 * cosOfAngle(4.0314179656 + 10667.8004820432 * tau);
		aTuneLongitude += 4.7e-10 * cosOfAngle(3.89902931422 + 3903.9113764198 * tau);
		aTuneLongitude += 4.6e-10 * cosOfAngle(2.75700467329 + 6993.0088985497 * tau);
		aTuneLongitude += 4.5e-10 * cosOfAngle(1.933862933 + 206.1855484372 * tau);
		aTuneLongitude += 4.7e-10 * cosOfAngle(2.57670800912 + 11492.542675792 * tau);
		aTuneLongitude += 4.4e-10 * cosOfAngle(3.62570223167 + 63658.8777508376 * tau);
		aTuneLongitude += 5.1e-10 * cosOfAngle(0.84536826273 + 12345.739057544 * tau);
		aTuneLongitude += 4.3e-10 * cosOfAngle(0.01524970172 + 37853.8754993826 * tau);
		aTuneLongitude += 4.1e-10 * cosOfAngle(3.27146326065 + 8858.3149443206 * tau);
		aTuneLongitude += 4.5e-10 * cosOfAngle(3.03765521215 + 65236.2212932854 * tau);
		aTuneLongitude += 4.7e-10 * cosOfAngle(1.44447548944 + 21393.5419698576 * tau);
		aTuneLongitude += 5.8e-10 * cosOfAngle(5.45843180927 + 1975.492545856 * tau);
		aTuneLongitude += 5e-10 * cosOfAngle(2.13285524146 + 12573.2652469836 * tau);
		aTuneLongitude += 4.1e-10 * cosOfAngle(1.32190847146 + 2547.8375382324 * tau);
		aTuneLongitude += 4.7e-10 * cosOfAngle(3.67579608544 + 28313.288804661 * tau);
		aTuneLongitude += 4.1e-10 * cosOfAngle(2.24013475126 + 8273.8208670324 * tau);
		aTuneLongitude += 4.7e-10 * cosOfAngle(6.21438985953 + 10991.3058987006 * tau);
		aTuneLongitude += 4.2e-10 * cosOfAngle(3.0163181735 + 853.196381752 * tau);
		aTuneLongitude += 5.6e-10 * cosOfAngle(1.09773690181 + 77376.2010224076 * tau);
		aTuneLongitude += 4e-10 * cosOfAngle(2.35698541041 + 2699.7348193176 * tau);
		aTuneLongitude += 4.3e-10 * cosOfAngle(5.28030898459 + 17796.9591667858 * tau);
		aTuneLongitude += 5.4e-10 * cosOfAngle(2.59175932091 + 22910.44676536859 * tau);
		aTuneLongitude += 5.4e-10 * cosOfAngle(0.88027764102 + 71960.38658322369 * tau);
		aTuneLongitude += 5.5e-10 * cosOfAngle(0.07988899477 + 83467.15635301729 * tau);
		aTuneLongitude += 3.9e-10 * cosOfAngle(1.12867321442 + 9910.583327509 * tau);
		aTuneLongitude += 4e-10 * cosOfAngle(1.35670430524 + 27177.8515292002 * tau);
		aTuneLongitude += 3.9e-10 * cosOfAngle(4.39624220245 + 5618.3198048614 * tau);
		aTuneLongitude += 4.2e-10 * cosOfAngle(4.78798367468 + 7856.89627409019 * tau);
		aTuneLongitude += 4.7e-10 * cosOfAngle(2.75482175292 + 18202.21671665939 * tau);
		aTuneLongitude += 3.9e-10 * cosOfAngle(1.97008298629 + 24491.4257925834 * tau);
		aTuneLongitude += 4.2e-10 * cosOfAngle(4.04346599946 + 7863.9425107882 * tau);
		aTuneLongitude += 3.8e-10 * cosOfAngle(0.49178679251 + 38650.173506199 * tau);
		aTuneLongitude += 3.6e-10 * cosOfAngle(4.86047906533 + 4157.1984426122 * tau);
		aTuneLongitude += 4.3e-10 * cosOfAngle(5.64354880978 + 1062.9050485382 * tau);
		aTuneLongitude += 3.6e-10 * cosOfAngle(3.98066313627 + 12565.1713789146 * tau);
		aTuneLongitude += 4.2e-10 * cosOfAngle(2.30753932657 + 6549.6828917132 * tau);
		aTuneLongitude += 4e-10 * cosOfAngle(5.3969491832 + 9498.2122306346 * tau);
		aTuneLongitude += 4e-10 * cosOfAngle(3.30603243754 + 23536.11695768099 * tau);
		// Last tau^0 row. After it, aTuneLongitude is complete and enters the final polynomial
		// unmultiplied, so at tau = 0 the method returns this value alone.
		aTuneLongitude += 5e-10 * cosOfAngle(6.15760345261 + 78051.34191383338 * tau);

		// series for tau^1
		double series1 = 0.00103018608 * cosOfAngle(1.10748969588 + 6283.0758499914 * tau);
		// The tau^1 block opens with its largest row, 0.00103018608 on the leading frequency. The
		// block's constant follows as a subtraction rather than serving as the starting value.
		series1 += 1.721238e-05 * cosOfAngle(1.06442301418 + 12566.1516999828 * tau);
		// Subtracting 7.02215e-06 is the same as a constant of -7.02215e-06 in the tau^1
		// coefficient. At tau = 0.1 it alone lowers the result by about 7.0e-07.
		series1 -= 7.02215e-06;
		series1 += 3.2346e-07 * cosOfAngle(1.02169059149 + 18849.2275499742 * tau);
		series1 += 3.0799e-07 * cosOfAngle(2.84353804832 + 5507.5532386674 * tau);
		series1 += 2.4971e-07 * cosOfAngle(1.31906709482 + 5223.6939198022 * tau);
		series1 += 1.8485e-07 * cosOfAngle(1.42429748614 + 1577.3435424478 * tau);
		series1 += 1.0078e-07 * cosOfAngle(5.91378194648 + 10977.078804699 * tau);
		series1 += 8.634e-08 * cosOfAngle(0.27146150602 + 5486.777843175 * tau);
		series1 += 8.654e-08 * cosOfAngle(1.42046854427 + 6275.9623029906 * tau);
		series1 += 5.069e-08 * cosOfAngle(1.68613426734 + 5088.6288397668 * tau);
		series1 += 4.985e-08 * cosOfAngle(6.01401770704 + 6286.5989683404 * tau);
		series1 += 4.669e-08 * cosOfAngle(5.98724494073 + 529.6909650946 * tau);
		series1 += 4.395e-08 * cosOfAngle(0.51800238019 + 4694.0029547076 * tau);
		series1 += 3.872e-08 * cosOfAngle(4.74969833437 + 2544.3144198834 * tau);
		series1 += 3.75e-08 * cosOfAngle(5.07097685568 + 796.2980068164 * tau);
		series1 += 4.1e-08 * cosOfAngle(1.08424786092 + 9437.762934887 * tau);
		series1 += 3.518e-08 * cosOfAngle(0.02290216272 + 83996.84731811189 * tau);
		series1 += 3.436e-08 * cosOfAngle(0.94937019624 + 71430.69561812909 * tau);
		series1 += 3.221e-08 * cosOfAngle(6.15628775313 + 2146.1654164752 * tau);
		series1 += 3.414e-08 * cosOfAngle(5.41218322538 + 775.522611324 * tau);
		series1 += 2.863e-08 * cosOfAngle(5.48432847146 + 10447.3878396044 * tau);
		series1 += 2.52e-08 * cosOfAngle(0.24276941146 + 398.1490034082 * tau);
		series1 += 2.201e-08 * cosOfAngle(4.95216196651 + 6812.766815086 * tau);
		series1 += 2.186e-08 * cosOfAngle(0.41991743105 + 8031.0922630584 * tau);
		series1 += 2.838e-08 * cosOfAngle(3.42034351366 + 2352.8661537718 * tau);
		series1 += 2.554e-08 * cosOfAngle(6.13241878525 + 6438.4962494256 * tau);
		series1 += 1.932e-08 * cosOfAngle(5.31374608366 + 8429.2412664666 * tau);
		series1 += 2.429e-08 * cosOfAngle(3.09164528262 + 4690.4798363586 * tau);
		series1 += 1.73e-08 * cosOfAngle(1.5368620855 + 4705.7323075436 * tau);
		series1 += 2.25e-08 * cosOfAngle(3.68863633842 + 7084.8967811152 * tau);
		series1 += 2.093e-08 * cosOfAngle(1.28191783032 + 1748.016413067 * tau);
		series1 += 1.441e-08 * cosOfAngle(0.81656250862 + 14143.4952424306 * tau);
		series1 += 1.483e-08 * cosOfAngle(3.22225357771 + 7234.794256242 * tau);
		series1 += 1.754e-08 * cosOfAngle(3.22883705112 + 6279.5527316424 * tau);
		series1 += 1.583e-08 * cosOfAngle(4.09702349428 + 11499.6562227928 * tau);
		series1 += 1.575e-08 * cosOfAngle(5.53890170575 + 3154.6870848956 * tau);
		series1 += 1.847e-08 * cosOfAngle(1.82040335363 + 7632.9432596502 * tau);
		series1 += 1.504e-08 * cosOfAngle(3.63293385726 + 11513.8833167944 * tau);
		series1 += 1.337e-08 * cosOfAngle(4.64440864339 + 6836.6452528338 * tau);
		series1 += 1.275e-08 * cosOfAngle(2.69341415363 + 1349.8674096588 * tau);
		series1 += 1.352e-08 * cosOfAngle(6.15101580257 + 5746.271337896 * tau);
		series1 += 1.125e-08 * cosOfAngle(3.35673439497 + 17789.845619785 * tau);
		series1 += 1.47e-08 * cosOfAngle(3.65282991755 + 1194.4470102246 * tau);
		series1 += 1.177e-08 * cosOfAngle(2.57676109092 + 13367.9726311066 * tau);
		series1 += 1.101e-08 * cosOfAngle(4.49748696552 + 4292.3308329504 * tau);
		series1 += 1.234e-08 * cosOfAngle(5.65036509521 + 5760.4984318976 * tau);
		series1 += 9.84e-09 * cosOfAngle(0.65517395136 + 5856.4776591154 * tau);
		series1 += 9.28e-09 * cosOfAngle(2.32420318751 + 10213.285546211 * tau);
		series1 += 1.077e-08 * cosOfAngle(5.82812169132 + 12036.4607348882 * tau);
		series1 += 9.16e-09 * cosOfAngle(0.76613009583 + 16730.4636895958 * tau);
		series1 += 8.77e-09 * cosOfAngle(1.50137505051 + 11926.2544136688 * tau);
		series1 += 1.023e-08 * cosOfAngle(5.62076589825 + 6256.7775301916 * tau);
		series1 += 8.51e-09 * cosOfAngle(0.65709335533 + 155.4203994342 * tau);
		series1 += 8.02e-09 * cosOfAngle(4.10519132088 + 951.7184062506 * tau);
		series1 += 8.57e-09 * cosOfAngle(1.41661697538 + 5753.3848848968 * tau);
		series1 += 9.94e-09 * cosOfAngle(1.14418521187 + 1059.3819301892 * tau);
		series1 += 8.13e-09 * cosOfAngle(1.63948433322 + 6681.2248533996 * tau);
		series1 += 6.62e-09 * cosOfAngle(4.5520045226 + 5216.5803728014 * tau);
		series1 += 6.44e-09 * cosOfAngle(4.19478168733 + 6040.3472460174 * tau);
		series1 += 6.26e-09 * cosOfAngle(1.50767713598 + 5643.1785636774 * tau);
		series1 += 5.9e-09 * cosOfAngle(6.18277145205 + 4164.311989613 * tau);
		series1 += 6.35e-09 * cosOfAngle(0.52413263542 + 6290.1893969922 * tau);
		series1 += 6.5e-09 * cosOfAngle(0.9793569035 + 25132.3033999656 * tau);
		series1 += 5.68e-09 * cosOfAngle(2.30125315873 + 10973.55568635 * tau);
		series1 += 5.47e-09 * cosOfAngle(5.27256412213 + 3340.6124266998 * tau);
		series1 += 5.47e-09 * cosOfAngle(2.20144422886 + 1592.5960136328 * tau);
		series1 += 5.26e-09 * cosOfAngle(0.92464258226 + 11371.7046897582 * tau);
		series1 += 4.9e-09 * cosOfAngle(5.90951388655 + 3894.1818295422 * tau);
		series1 += 4.78e-09 * cosOfAngle(1.66857963179 + 12168.0026965746 * tau);
		series1 += 5.16e-09 * cosOfAngle(3.59803483887 + 10969.9652576982 * tau);
		series1 += 5.18e-09 * cosOfAngle(3.97914412373 + 17298.1823273262 * tau);
		series1 += 5.34e-09 * cosOfAngle(5.03740926442 + 9917.6968745098 * tau);
		series1 += 4.87e-09 * cosOfAngle(2.50545369269 + 6127.6554505572 * tau);
		series1 += 4.16e-09 * cosOfAngle(4.04828175503 + 10984.1923516998 * tau);
		series1 += 5.38e-09 * cosOfAngle(5.54081539805 + 553.5694028424 * tau);
		series1 += 4.02e-09 * cosOfAngle(2.16544019233 + 7860.4193924392 * tau);
		series1 += 5.53e-09 * cosOfAngle(2.32177369366 + 11506.7697697936 * tau);
		series1 += 3.67e-09 * cosOfAngle(3.3915253225 + 6496.3749454294 * tau);
		series1 += 3.6e-09 * cosOfAngle(5.34379853282 + 7079.3738568078 * tau);
		series1 += 3.37e-09 * cosOfAngle(3.61563704045 + 11790.6290886588 * tau);
		series1 += 4.56e-09 * cosOfAngle(0.30754294809 + 801.8209311238 * tau);
		series1 += 4.17e-09 * cosOfAngle(3.70009308674 + 10575.4066829418 * tau);
		series1 += 3.81e-09 * cosOfAngle(5.82033971802 + 7058.5984613154 * tau);
		series1 += 3.21e-09 * cosOfAngle(0.31988767355 + 16200.7727245012 * tau);
		series1 += 3.64e-09 * cosOfAngle(1.08414306177 + 6309.3741697912 * tau);
		series1 += 2.94e-09 * cosOfAngle(4.54798604957 + 11856.2186514245 * tau);
		series1 += 2.9e-09 * cosOfAngle(1.26473978562 + 8635.9420037632 * tau);
		series1 += 3.99e-09 * cosOfAngle(4.16998866302 + 26.2983197998 * tau);
		series1 += 2.62e-09 * cosOfAngle(5.08316906342 + 10177.2576795336 * tau);
		series1 += 2.43e-09 * cosOfAngle(2.2574609119 + 11712.9553182308 * tau);
		series1 += 2.37e-09 * cosOfAngle(1.05070575346 + 242.728603974 * tau);
		series1 += 2.75e-09 * cosOfAngle(3.45319481756 + 5884.9268465832 * tau);
		series1 += 2.55e-09 * cosOfAngle(5.38496831087 + 21228.3920235458 * tau);
		series1 += 3.07e-09 * cosOfAngle(4.24313526604 + 3738.761430108 * tau);
		series1 += 2.16e-09 * cosOfAngle(3.46037894728 + 213.299095438 * tau);
		series1 += 1.96e-09 * cosOfAngle(0.69029243914 + 1990.745017041 * tau);
		series1 += 1.98e-09 * cosOfAngle(5.16301829964 + 12352.8526045448 * tau);
		series1 += 2.14e-09 * cosOfAngle(3.91876200279 + 13916.0191096416 * tau);
		series1 += 2.12e-09 * cosOfAngle(4.00861198517 + 5230.807466803 * tau);
		series1 += 1.84e-09 * cosOfAngle(5.59805976614 + 6283.14316029419 * tau);
		series1 += 1.84e-09 * cosOfAngle(2.85275392124 + 7238.6755916 * tau);
		series1 += 1.79e-09 * cosOfAngle(2.54259058334 + 14314.1681130498 * tau);
		series1 += 2.25e-09 * cosOfAngle(1.64458698399 + 4732.0306273434 * tau);
		series1 += 2.36e-09 * cosOfAngle(5.58826125715 + 6069.7767545534 * tau);
		series1 += 1.87e-09 * cosOfAngle(2.72805985443 + 6062.6632075526 * tau);
		series1 += 1.84e-09 * cosOfAngle(6.04216273598 + 6283.0085396886 * tau);
		series1 += 2.3e-09 * cosOfAngle(3.62591335086 + 6284.0561710596 * tau);
		series1 += 1.63e-09 * cosOfAngle(2.19117396803 + 18073.7049386502 * tau);
		series1 += 1.72e-09 * cosOfAngle(0.9761295074 + 3930.2096962196 * tau);
		series1 += 2.15e-09 * cosOfAngle(1.04672844028 + 3496.032826134 * tau);
		series1 += 1.69e-09 * cosOfAngle(4.75084479006 + 17267.26820169119 * tau);
		series1 += 1.52e-09 * cosOfAngle(0.19390712179 + 9779.1086761254 * tau);
		series1 += 1.82e-09 * cosOfAngle(5.16288118255 + 17253.04110768959 * tau);
		series1 += 1.49e-09 * cosOfAngle(0.8094418426 + 709.9330485583 * tau);
		series1 += 1.63e-09 * cosOfAngle(2.1920957039 + 6076.8903015542 * tau);
		series1 += 1.86e-09 * cosOfAngle(5.01159497089 + 11015.1064773348 * tau);
		series1 += 1.34e-09 * cosOfAngle(0.97765485759 + 65147.6197681377 * tau);
		series1 += 1.41e-09 * cosOfAngle(4.38421981312 + 4136.9104335162 * tau);
		series1 += 1.58e-09 * cosOfAngle(4.60974280627 + 9623.6882766912 * tau);
		series1 += 1.33e-09 * cosOfAngle(3.30508592837 + 154717.6098876827 * tau);
		series1 += 1.63e-09 * cosOfAngle(6.11782626245 + 3.523118349 * tau);
		series1 += 1.74e-09 * cosOfAngle(1.58078542187 + 7.1135470008 * tau);
		series1 += 1.41e-09 * cosOfAngle(0.49976927274 + 25158.6017197654 * tau);
		series1 += 1.24e-09 * cosOfAngle(6.03440460031 + 9225.539273283 * tau);
		series1 += 1.5e-09 * cosOfAngle(5.30166336812 + 13517.8701062334 * tau);
		series1 += 1.27e-09 * cosOfAngle(1.92389511438 + 22483.84857449259 * tau);
		series1 += 1.21e-09 * cosOfAngle(2.37813129011 + 167283.7615876655 * tau);
		series1 += 1.2e-09 * cosOfAngle(3.98423684853 + 4686.8894077068 * tau);
		series1 += 1.17e-09 * cosOfAngle(5.81072642211 + 12569.6748183318 * tau);
		series1 += 1.22e-09 * cosOfAngle(5.60973054224 + 5642.1982426092 * tau);
		series1 += 1.57e-09 * cosOfAngle(3.40236426002 + 16496.3613962024 * tau);
		series1 += 1.29e-09 * cosOfAngle(2.10705116371 + 1589.0728952838 * tau);
		series1 += 1.16e-09 * cosOfAngle(0.55839966736 + 5849.3641121146 * tau);
		series1 += 1.23e-09 * cosOfAngle(1.52961392771 + 12559.038152982 * tau);
		series1 += 1.11e-09 * cosOfAngle(0.44848279675 + 6172.869528772 * tau);
		series1 += 1.23e-09 * cosOfAngle(5.81645568991 + 6282.0955289232 * tau);
		series1 += 1.5e-09 * cosOfAngle(4.26278409223 + 3128.3887650958 * tau);
		series1 += 1.06e-09 * cosOfAngle(2.27437761356 + 5429.8794682394 * tau);
		series1 += 1.04e-09 * cosOfAngle(4.42743707728 + 23543.23050468179 * tau);
		series1 += 1.21e-09 * cosOfAngle(0.39459045915 + 12132.439962106 * tau);
		series1 += 1.04e-09 * cosOfAngle(2.41842602527 + 426.598190876 * tau);
		series1 += 1.1e-09 * cosOfAngle(5.80381480447 + 16858.4825329332 * tau);
		series1 += 1e-09 * cosOfAngle(2.93805577485 + 4535.0594369244 * tau);
		series1 += 9.7e-10 * cosOfAngle(3.97935904984 + 6133.5126528568 * tau);
		series1 += 1.1e-09 * cosOfAngle(6.22339014386 + 12146.6670561076 * tau);
		series1 += 9.8e-10 * cosOfAngle(0.87576563709 + 6525.8044539654 * tau);
		series1 += 9.8e-10 * cosOfAngle(3.15248421301 + 10440.2742926036 * tau);
		series1 += 9.5e-10 * cosOfAngle(2.461684111 + 3097.88382272579 * tau);
		series1 += 8.8e-10 * cosOfAngle(0.23371480284 + 13119.72110282519 * tau);
		series1 += 9.8e-10 * cosOfAngle(5.77016493489 + 7342.4577801806 * tau);
		series1 += 9.2e-10 * cosOfAngle(6.03915555063 + 20426.571092422 * tau);
		series1 += 9.6e-10 * cosOfAngle(5.56909292561 + 2388.8940204492 * tau);
		series1 += 8.1e-10 * cosOfAngle(1.32131147691 + 5650.2921106782 * tau);
		series1 += 8.6e-10 * cosOfAngle(3.94529200528 + 10454.5013866052 * tau);
		series1 += 7.6e-10 * cosOfAngle(2.70729716925 + 143571.32428481648 * tau);
		series1 += 9.1e-10 * cosOfAngle(5.64100034152 + 8827.3902698748 * tau);
		series1 += 7.6e-10 * cosOfAngle(1.80783856698 + 28286.9904848612 * tau);
		series1 += 8.1e-10 * cosOfAngle(1.90858992196 + 29088.811415985 * tau);
		series1 += 7.5e-10 * cosOfAngle(3.40955892978 + 5481.2549188676 * tau);
		series1 += 6.9e-10 * cosOfAngle(4.49936170873 + 17256.6315363414 * tau);
		series1 += 8.8e-10 * cosOfAngle(1.10098454357 + 11769.8536931664 * tau);
		series1 += 6.6e-10 * cosOfAngle(2.78285801977 + 536.8045120954 * tau);
		series1 += 6.8e-10 * cosOfAngle(3.88179770758 + 17260.1546546904 * tau);
		series1 += 8.4e-10 * cosOfAngle(1.59303306354 + 9380.9596727172 * tau);
		series1 += 8.8e-10 * cosOfAngle(3.88076636762 + 7477.522860216 * tau);
		series1 += 6.1e-10 * cosOfAngle(6.17558202197 + 11087.2851259184 * tau);
		series1 += 6e-10 * cosOfAngle(4.34824715818 + 6206.8097787158 * tau);
		series1 += 8.2e-10 * cosOfAngle(4.59843208943 + 9388.0059094152 * tau);
		series1 += 7.9e-10 * cosOfAngle(1.63131230601 + 4933.2084403326 * tau);
		series1 += 7.8e-10 * cosOfAngle(4.20905757484 + 5729.506447149 * tau);
		series1 += 5.7e-10 * cosOfAngle(5.48157926651 + 18319.5365848796 * tau);
		series1 += 6e-10 * cosOfAngle(1.01261781084 + 12721.572099417 * tau);
		series1 += 5.6e-10 * cosOfAngle(1.63031935692 + 15720.8387848784 * tau);
		series1 += 5.5e-10 * cosOfAngle(0.24926735018 + 15110.4661198662 * tau);
		series1 += 6.1e-10 * cosOfAngle(5.93059279661 + 12539.853380183 * tau);
		series1 += 5.5e-10 * cosOfAngle(4.84298966314 + 13095.8426650774 * tau);
		series1 += 6.7e-10 * cosOfAngle(6.11690589247 + 8662.240323563 * tau);
		series1 += 5.4e-10 * cosOfAngle(5.73750638571 + 3634.6210245184 * tau);
		series1 += 7.4e-10 * cosOfAngle(1.05466745829 + 16460.33352952499 * tau);
		series1 += 5.3e-10 * cosOfAngle(2.29084335688 + 16062.1845261168 * tau);
		series1 += 6.4e-10 * cosOfAngle(2.13513767927 + 7875.6718636242 * tau);
		series1 += 6.7e-10 * cosOfAngle(0.07096807518 + 14945.3161735544 * tau);
		series1 += 5.1e-10 * cosOfAngle(2.31511194429 + 6262.7205305926 * tau);
		series1 += 5.7e-10 * cosOfAngle(5.77055471237 + 12043.574281889 * tau);
		series1 += 5.6e-10 * cosOfAngle(4.41980790431 + 4701.1165017084 * tau);
		series1 += 5.9e-10 * cosOfAngle(5.87963500073 + 5331.3574437408 * tau);
		series1 += 5.8e-10 * cosOfAngle(2.30546168628 + 955.5997416086 * tau);
		series1 += 4.9e-10 * cosOfAngle(1.93839278478 + 5333.9002410216 * tau);
		series1 += 4.8e-10 * cosOfAngle(2.69973662261 + 6709.6740408674 * tau);
		series1 += 6.4e-10 * cosOfAngle(1.64379897981 + 6262.300454499 * tau);
		series1 += 4.6e-10 * cosOfAngle(3.98449608961 + 98068.53671630539 * tau);
		series1 += 5e-10 * cosOfAngle(3.68875893005 + 12323.4230960088 * tau);
		series1 += 4.5e-10 * cosOfAngle(3.30068569697 + 22003.9146348698 * tau);
		series1 += 4.7e-10 * cosOfAngle(1.26317154881 + 11919.140866668 * tau);
		series1 += 4.5e-10 * cosOfAngle(0.89150445122 + 51868.2486621788 * tau);
		series1 += 4.3e-10 * cosOfAngle(1.61526242998 + 6277.552925684 * tau);
		series1 += 4.3e-10 * cosOfAngle(5.74295325645 + 11403.676995575 * tau);
		series1 += 4.4e-10 * cosOfAngle(3.43070646822 + 10021.8372800994 * tau);
		series1 += 5.6e-10 * cosOfAngle(0.02481833774 + 15671.0817594066 * tau);
		series1 += 5.5e-10 * cosOfAngle(3.14274403422 + 33019.0211122046 * tau);
		series1 += 4.5e-10 * cosOfAngle(3.00877289177 + 8982.810669309 * tau);
		series1 += 4.6e-10 * cosOfAngle(0.73303568429 + 6303.4311693902 * tau);
		series1 += 4.9e-10 * cosOfAngle(1.60455690285 + 6303.8512454838 * tau);
		series1 += 4.5e-10 * cosOfAngle(0.40210030323 + 6805.6532680852 * tau);
		series1 += 5.3e-10 * cosOfAngle(0.94869680175 + 10988.808157535 * tau);
		series1 += 4.1e-10 * cosOfAngle(1.61122384329 + 6819.8803620868 * tau);
		series1 += 5.5e-10 * cosOfAngle(0.89439119424 + 11933.3679606696 * tau);
		series1 += 4.5e-10 * cosOfAngle(3.88495384656 + 60530.4889857418 * tau);
		series1 += 4e-10 * cosOfAngle(4.75740908001 + 38526.574350872 * tau);
		series1 += 4e-10 * cosOfAngle(1.49921251887 + 18451.07854656599 * tau);
		series1 += 4e-10 * cosOfAngle(3.77498297228 + 26087.9031415742 * tau);
		series1 += 5.1e-10 * cosOfAngle(1.70258603562 + 1551.045222648 * tau);
		series1 += 3.9e-10 * cosOfAngle(2.97100699926 + 2118.7638603784 * tau);
		series1 += 5.3e-10 * cosOfAngle(5.19854123078 + 77713.7714681205 * tau);
		series1 += 4.7e-10 * cosOfAngle(4.26356628717 + 21424.4666443034 * tau);
		series1 += 3.7e-10 * cosOfAngle(0.62902722802 + 24356.7807886416 * tau);
		series1 += 3.6e-10 * cosOfAngle(0.11087914947 + 10344.2950653858 * tau);
		series1 += 3.6e-10 * cosOfAngle(0.77037556319 + 12029.3471878874 * tau);
		series1 += 3.5e-10 * cosOfAngle(3.30933994515 + 24072.9214697764 * tau);
		series1 += 3.5e-10 * cosOfAngle(5.93650887012 + 31570.7996493912 * tau);
		series1 += 3.6e-10 * cosOfAngle(2.15108874765 + 30774.5016425748 * tau);
		series1 += 3.6e-10 * cosOfAngle(1.75078825382 + 16207.886271502 * tau);
		series1 += 3.3e-10 * cosOfAngle(5.06264177921 + 226858.23855437007 * tau);
		series1 += 3.4e-10 * cosOfAngle(6.168913788 + 24491.4257925834 * tau);
		series1 += 3.5e-10 * cosOfAngle(3.19120695549 + 32217.2001810808 * tau);
		series1 += 3.4e-10 * cosOfAngle(2.31528650443 + 55798.4583583984 * tau);
		series1 += 3.2e-10 * cosOfAngle(4.21446357042 + 15664.03552270859 * tau);
		series1 += 3.9e-10 * cosOfAngle(1.24979117796 + 6418.1409300268 * tau);
		series1 += 3.7e-10 * cosOfAngle(4.1194365577 + 2787.0430238574 * tau);
		series1 += 3.2e-10 * cosOfAngle(1.6288771089 + 639.897286314 * tau);
		series1 += 3.8e-10 * cosOfAngle(5.89832942685 + 640.8776073822 * tau);
		series1 += 3.2e-10 * cosOfAngle(1.72442327688 + 27433.88921587499 * tau);
		series1 += 3.1e-10 * cosOfAngle(2.78828943753 + 12139.5535091068 * tau);
		series1 += 3.5e-10 * cosOfAngle(4.44608896525 + 18202.21671665939 * tau);
		series1 += 3.4e-10 * cosOfAngle(3.96287980676 + 18216.443810661 * tau);
		series1 += 3.3e-10 * cosOfAngle(4.73611335874 + 16723.350142595 * tau);
		series1 += 3.4e-10 * cosOfAngle(1.43910280005 + 49515.382508407 * tau);
		series1 += 3.1e-10 * cosOfAngle(0.23302920161 + 23581.2581773176 * tau);
		series1 += 2.9e-10 * cosOfAngle(2.0263384022 + 11609.8625440122 * tau);
		series1 += 3e-10 * cosOfAngle(2.5492323024 + 9924.8104215106 * tau);
		series1 += 3.2e-10 * cosOfAngle(4.91793198558 + 11300.5842213564 * tau);
		series1 += 2.8e-10 * cosOfAngle(0.26187189577 + 13521.7514415914 * tau);
		series1 += 2.8e-10 * cosOfAngle(3.84568936822 + 2699.7348193176 * tau);
		series1 += 2.9e-10 * cosOfAngle(1.83149729794 + 29822.7832363242 * tau);
		series1 += 3.3e-10 * cosOfAngle(4.60320094415 + 19004.6479494084 * tau);
		series1 += 2.7e-10 * cosOfAngle(4.46183450287 + 6702.5604938666 * tau);
		series1 += 3e-10 * cosOfAngle(4.4649407224 + 36147.4098773004 * tau);
		series1 += 2.7e-10 * cosOfAngle(0.03211931363 + 6279.7894925736 * tau);
		series1 += 2.6e-10 * cosOfAngle(5.46497324333 + 6245.0481773556 * tau);
		series1 += 3.5e-10 * cosOfAngle(4.52695674113 + 36949.2308084242 * tau);
		series1 += 2.7e-10 * cosOfAngle(3.52528177609 + 10770.8932562618 * tau);
		series1 += 2.6e-10 * cosOfAngle(1.48499438453 + 11080.1715789176 * tau);
		series1 += 3.5e-10 * cosOfAngle(2.82154380962 + 19402.7969528166 * tau);
		series1 += 2.5e-10 * cosOfAngle(2.46339998836 + 6279.4854213396 * tau);
		series1 += 2.6e-10 * cosOfAngle(4.97688894643 + 16737.5772365966 * tau);
		series1 += 2.6e-10 * cosOfAngle(2.36136541526 + 17996.0311682222 * tau);
		series1 += 2.9e-10 * cosOfAngle(4.15148654061 + 45892.73043315699 * tau);
		series1 += 2.6e-10 * cosOfAngle(4.50714272714 + 17796.9591667858 * tau);
		series1 += 2.7e-10 * cosOfAngle(4.72625223674 + 1066.49547719 * tau);
		series1 += 2.5e-10 * cosOfAngle(2.89309528854 + 6286.6662786432 * tau);
		series1 += 2.7e-10 * cosOfAngle(0.37462444357 + 12964.300703391 * tau);
		series1 += 2.9e-10 * cosOfAngle(4.94860010533 + 5863.5912061162 * tau);
		series1 += 3.1e-10 * cosOfAngle(3.93096113577 + 29864.334027309 * tau);
		series1 += 2.4e-10 * cosOfAngle(6.14987193584 + 18606.4989460002 * tau);
		series1 += 2.4e-10 * cosOfAngle(3.74225964547 + 29026.48522950779 * tau);
		series1 += 2.5e-10 * cosOfAngle(5.70460621565 + 27707.5424942948 * tau);
		series1 += 2.5e-10 * cosOfAngle(5.33928840652 + 15141.390794312 * tau);
		series1 += 2.7e-10 * cosOfAngle(3.0232089714 + 6286.3622074092 * tau);
		series1 += 2.3e-10 * cosOfAngle(0.28364955406 + 5327.4761083828 * tau);
		series1 += 2.6e-10 * cosOfAngle(1.34240461687 + 18875.525869774 * tau);
		series1 += 2.4e-10 * cosOfAngle(1.33998410121 + 19800.9459562248 * tau);
		series1 += 2.5e-10 * cosOfAngle(6.00172494004 + 6489.2613984286 * tau);
		series1 += 2.2e-10 * cosOfAngle(1.81777974484 + 6288.5987742988 * tau);
		series1 += 2.2e-10 * cosOfAngle(3.5860360664 + 6915.8595893046 * tau);
		series1 += 2.9e-10 * cosOfAngle(2.09564449439 + 15265.8865193004 * tau);
		series1 += 2.2e-10 * cosOfAngle(1.02173599251 + 11925.2740926006 * tau);
		series1 += 2.2e-10 * cosOfAngle(4.74660932338 + 28230.18722269139 * tau);
		series1 += 2.1e-10 * cosOfAngle(2.30688751432 + 5999.2165311262 * tau);
		series1 += 2.1e-10 * cosOfAngle(3.2265494443 + 25934.1243310894 * tau);
		series1 += 2.1e-10 * cosOfAngle(3.04956726238 + 6566.9351688566 * tau);
		series1 += 2.7e-10 * cosOfAngle(5.35653084499 + 33794.5437235286 * tau);
		series1 += 2.8e-10 * cosOfAngle(3.91168324815 + 18208.349942592 * tau);
		series1 += 2e-10 * cosOfAngle(1.52296293311 + 135.0650800354 * tau);
		series1 += 2.2e-10 * cosOfAngle(4.66462839521 + 13362.4497067992 * tau);
		series1 += 1.9e-10 * cosOfAngle(1.78121167862 + 156137.47598479927 * tau);
		series1 += 1.9e-10 * cosOfAngle(2.99969102221 + 19651.048481098 * tau);
		series1 += 1.9e-10 * cosOfAngle(2.86664273362 + 18422.62935909819 * tau);
		series1 += 2.5e-10 * cosOfAngle(0.94995632141 + 31415.379249957 * tau);
		series1 += 1.9e-10 * cosOfAngle(4.71432851499 + 77690.75950573849 * tau);
		series1 += 1.9e-10 * cosOfAngle(2.54227398241 + 77736.78343050249 * tau);
		// Last tau^1 row. Amplitudes of 2e-10 here become 2e-11 at tau = 0.1.
		series1 += 2e-10 * cosOfAngle(5.91915117116 + 48739.859897083 * tau);

		// series for tau^2
		double series2 = 4.359385e-05 * cosOfAngle(5.78455133738 + 6283.0758499914 * tau);
		// Second row of the tau^2 block. The leading amplitude 4.359385e-05 above becomes 4.36e-07
		// at tau = 0.1, where tau2 is 0.01.
		series2 += 1.23633e-06 * cosOfAngle(5.57934722157 + 12566.1516999828 * tau);
		// The tau^2 constant, applied by subtraction: -1.2341e-07 times tau2 is -1.2341e-09 at tau
		// = 0.1.
		series2 -= 1.2341e-07;
		series2 += 8.792e-08 * cosOfAngle(3.62777733395 + 77713.7714681205 * tau);
		series2 += 5.689e-08 * cosOfAngle(1.86958905084 + 5573.1428014331 * tau);
		series2 += 3.301e-08 * cosOfAngle(5.47027913302 + 18849.2275499742 * tau);
		series2 += 1.471e-08 * cosOfAngle(4.48028885617 + 5507.5532386674 * tau);
		series2 += 1.013e-08 * cosOfAngle(2.81456417694 + 5223.6939198022 * tau);
		series2 += 8.54e-09 * cosOfAngle(3.10878241236 + 1577.3435424478 * tau);
		series2 += 1.102e-08 * cosOfAngle(2.84173992403 + 161000.6857376741 * tau);
		series2 += 6.48e-09 * cosOfAngle(5.47349498544 + 775.522611324 * tau);
		series2 += 6.09e-09 * cosOfAngle(1.37969434104 + 6438.4962494256 * tau);
		series2 += 4.99e-09 * cosOfAngle(4.4164924225 + 6286.5989683404 * tau);
		series2 += 4.17e-09 * cosOfAngle(0.90242451175 + 10977.078804699 * tau);
		series2 += 4.02e-09 * cosOfAngle(3.2037658529 + 5088.6288397668 * tau);
		series2 += 3.51e-09 * cosOfAngle(1.8107922777 + 5486.777843175 * tau);
		series2 += 4.67e-09 * cosOfAngle(3.65753702738 + 7084.8967811152 * tau);
		series2 += 4.58e-09 * cosOfAngle(5.38585314743 + 149854.4001348079 * tau);
		series2 += 3.04e-09 * cosOfAngle(3.51701098693 + 796.2980068164 * tau);
		series2 += 2.66e-09 * cosOfAngle(6.17413982699 + 6836.6452528338 * tau);
		series2 += 2.79e-09 * cosOfAngle(1.84120501086 + 4694.0029547076 * tau);
		series2 += 2.6e-09 * cosOfAngle(1.41629543251 + 2146.1654164752 * tau);
		series2 += 2.66e-09 * cosOfAngle(3.13832905677 + 71430.69561812909 * tau);
		series2 += 3.21e-09 * cosOfAngle(5.35313367048 + 3154.6870848956 * tau);
		series2 += 2.38e-09 * cosOfAngle(2.17720020018 + 155.4203994342 * tau);
		series2 += 2.93e-09 * cosOfAngle(4.61501268144 + 4690.4798363586 * tau);
		series2 += 2.29e-09 * cosOfAngle(4.7596958807 + 7234.794256242 * tau);
		series2 += 2.11e-09 * cosOfAngle(0.21868065485 + 4705.7323075436 * tau);
		series2 += 2.01e-09 * cosOfAngle(4.21905743357 + 1349.8674096588 * tau);
		series2 += 1.95e-09 * cosOfAngle(4.57808285364 + 529.6909650946 * tau);
		series2 += 2.53e-09 * cosOfAngle(2.81496293039 + 1748.016413067 * tau);
		series2 += 1.82e-09 * cosOfAngle(5.70454011389 + 6040.3472460174 * tau);
		series2 += 1.79e-09 * cosOfAngle(6.02897097053 + 4292.3308329504 * tau);
		series2 += 1.86e-09 * cosOfAngle(1.58690991244 + 6309.3741697912 * tau);
		series2 += 1.7e-09 * cosOfAngle(2.90220009715 + 9437.762934887 * tau);
		series2 += 1.66e-09 * cosOfAngle(1.99984925026 + 8031.0922630584 * tau);
		series2 += 1.58e-09 * cosOfAngle(0.04783713552 + 2544.3144198834 * tau);
		series2 += 1.97e-09 * cosOfAngle(2.01083639502 + 1194.4470102246 * tau);
		series2 += 1.65e-09 * cosOfAngle(5.78372596778 + 83996.84731811189 * tau);
		series2 += 2.14e-09 * cosOfAngle(3.38285934319 + 7632.9432596502 * tau);
		series2 += 1.4e-09 * cosOfAngle(0.36401486094 + 10447.3878396044 * tau);
		series2 += 1.51e-09 * cosOfAngle(0.95153163031 + 6127.6554505572 * tau);
		series2 += 1.36e-09 * cosOfAngle(1.48426306582 + 2352.8661537718 * tau);
		series2 += 1.27e-09 * cosOfAngle(5.48475435134 + 951.7184062506 * tau);
		series2 += 1.26e-09 * cosOfAngle(5.26866506592 + 6279.5527316424 * tau);
		series2 += 1.25e-09 * cosOfAngle(3.75754889288 + 6812.766815086 * tau);
		series2 += 1.01e-09 * cosOfAngle(4.95015746147 + 398.1490034082 * tau);
		series2 += 1.02e-09 * cosOfAngle(0.68468295277 + 1592.5960136328 * tau);
		series2 += 1e-09 * cosOfAngle(1.14568935785 + 3894.1818295422 * tau);
		series2 += 1.29e-09 * cosOfAngle(0.76540016965 + 553.5694028424 * tau);
		series2 += 1.09e-09 * cosOfAngle(5.41063597567 + 6256.7775301916 * tau);
		series2 += 7.5e-10 * cosOfAngle(5.84804322893 + 242.728603974 * tau);
		series2 += 9.5e-10 * cosOfAngle(1.94452244083 + 11856.2186514245 * tau);
		series2 += 7.7e-10 * cosOfAngle(0.69373708195 + 8429.2412664666 * tau);
		series2 += 1e-09 * cosOfAngle(5.19725292131 + 244287.60000722768 * tau);
		series2 += 8e-10 * cosOfAngle(6.18440483705 + 1059.3819301892 * tau);
		series2 += 6.9e-10 * cosOfAngle(5.25699888595 + 14143.4952424306 * tau);
		series2 += 8.5e-10 * cosOfAngle(5.39484725499 + 25132.3033999656 * tau);
		series2 += 6.6e-10 * cosOfAngle(0.51779993906 + 801.8209311238 * tau);
		series2 += 5.5e-10 * cosOfAngle(5.16878202461 + 7058.5984613154 * tau);
		series2 += 5.1e-10 * cosOfAngle(3.88759155247 + 12036.4607348882 * tau);
		series2 += 5e-10 * cosOfAngle(5.57636570536 + 6290.1893969922 * tau);
		series2 += 6.1e-10 * cosOfAngle(2.24359003264 + 8635.9420037632 * tau);
		series2 += 5e-10 * cosOfAngle(5.54441900966 + 1990.745017041 * tau);
		series2 += 5.6e-10 * cosOfAngle(4.0030107804 + 13367.9726311066 * tau);
		series2 += 5.2e-10 * cosOfAngle(4.13138898038 + 7860.4193924392 * tau);
		series2 += 5.2e-10 * cosOfAngle(3.90943054011 + 26.2983197998 * tau);
		series2 += 4.1e-10 * cosOfAngle(3.5712848278 + 7079.3738568078 * tau);
		series2 += 5.6e-10 * cosOfAngle(2.76959005761 + 90955.5516944961 * tau);
		series2 += 4.2e-10 * cosOfAngle(1.91461189199 + 7477.522860216 * tau);
		series2 += 4.2e-10 * cosOfAngle(0.42728171713 + 10213.285546211 * tau);
		series2 += 4.2e-10 * cosOfAngle(1.09413724455 + 709.9330485583 * tau);
		series2 += 3.9e-10 * cosOfAngle(3.93298068961 + 10973.55568635 * tau);
		series2 += 3.8e-10 * cosOfAngle(6.17935925345 + 9917.6968745098 * tau);
		series2 += 4.9e-10 * cosOfAngle(0.83021145241 + 11506.7697697936 * tau);
		series2 += 5.3e-10 * cosOfAngle(1.45828359397 + 233141.3144043615 * tau);
		series2 += 4.7e-10 * cosOfAngle(6.21568666789 + 6681.2248533996 * tau);
		series2 += 3.7e-10 * cosOfAngle(0.3635930998 + 10177.2576795336 * tau);
		series2 += 3.5e-10 * cosOfAngle(3.33024911524 + 5643.1785636774 * tau);
		series2 += 3.4e-10 * cosOfAngle(5.63446915337 + 6525.8044539654 * tau);
		series2 += 3.5e-10 * cosOfAngle(5.36033855038 + 25158.6017197654 * tau);
		series2 += 3.4e-10 * cosOfAngle(5.36319798321 + 4933.2084403326 * tau);
		series2 += 3.3e-10 * cosOfAngle(4.24722336872 + 12569.6748183318 * tau);
		series2 += 4.3e-10 * cosOfAngle(5.26370903404 + 10575.4066829418 * tau);
		series2 += 4.2e-10 * cosOfAngle(5.08837645072 + 11015.1064773348 * tau);
		series2 += 4e-10 * cosOfAngle(1.98334703186 + 6284.0561710596 * tau);
		series2 += 4.2e-10 * cosOfAngle(4.22496037505 + 88860.05707098669 * tau);
		series2 += 2.9e-10 * cosOfAngle(3.1908862817 + 11926.2544136688 * tau);
		series2 += 2.9e-10 * cosOfAngle(0.15217616684 + 12168.0026965746 * tau);
		series2 += 3e-10 * cosOfAngle(1.61904744136 + 9779.1086761254 * tau);
		series2 += 2.7e-10 * cosOfAngle(0.76388991416 + 1589.0728952838 * tau);
		series2 += 3.6e-10 * cosOfAngle(2.74712003443 + 3738.761430108 * tau);
		series2 += 3.3e-10 * cosOfAngle(3.08807829566 + 3930.2096962196 * tau);
		series2 += 3.1e-10 * cosOfAngle(5.34906619513 + 143571.32428481648 * tau);
		series2 += 2.5e-10 * cosOfAngle(0.10240267494 + 22483.84857449259 * tau);
		series2 += 3e-10 * cosOfAngle(3.47110495524 + 14945.3161735544 * tau);
		series2 += 2.4e-10 * cosOfAngle(1.10425016019 + 4535.0594369244 * tau);
		series2 += 2.4e-10 * cosOfAngle(1.5803725978 + 6496.3749454294 * tau);
		series2 += 2.3e-10 * cosOfAngle(3.87710321433 + 6275.9623029906 * tau);
		series2 += 2.5e-10 * cosOfAngle(3.9452977897 + 3128.3887650958 * tau);
		series2 += 2.3e-10 * cosOfAngle(3.44685609601 + 4136.9104335162 * tau);
		series2 += 2.3e-10 * cosOfAngle(3.83156029849 + 5753.3848848968 * tau);
		series2 += 2.2e-10 * cosOfAngle(1.86956128067 + 16730.4636895958 * tau);
		series2 += 2.5e-10 * cosOfAngle(2.42188933855 + 5729.506447149 * tau);
		series2 += 2e-10 * cosOfAngle(1.78208352927 + 17789.845619785 * tau);
		series2 += 2.1e-10 * cosOfAngle(4.303630874 + 16858.4825329332 * tau);
		series2 += 2.1e-10 * cosOfAngle(0.49258939822 + 29088.811415985 * tau);
		series2 += 2.5e-10 * cosOfAngle(1.33030250444 + 6282.0955289232 * tau);
		series2 += 2.7e-10 * cosOfAngle(2.54785812264 + 3496.032826134 * tau);
		series2 += 2.2e-10 * cosOfAngle(1.1123252195 + 12721.572099417 * tau);
		series2 += 2.1e-10 * cosOfAngle(5.97759081637 + 7.1135470008 * tau);
		series2 += 1.9e-10 * cosOfAngle(0.80292033311 + 16062.1845261168 * tau);
		series2 += 2.3e-10 * cosOfAngle(4.12454848769 + 2388.8940204492 * tau);
		series2 += 2.2e-10 * cosOfAngle(4.92663152168 + 18875.525869774 * tau);
		series2 += 2.3e-10 * cosOfAngle(5.68902059771 + 16460.33352952499 * tau);
		series2 += 2.3e-10 * cosOfAngle(4.97346265647 + 17260.1546546904 * tau);
		series2 += 2.3e-10 * cosOfAngle(3.03021283729 + 66567.48586525429 * tau);
		series2 += 1.6e-10 * cosOfAngle(3.89740925257 + 5331.3574437408 * tau);
		series2 += 1.7e-10 * cosOfAngle(3.08268671348 + 154717.6098876827 * tau);
		series2 += 1.6e-10 * cosOfAngle(3.95085099736 + 3097.88382272579 * tau);
		series2 += 1.6e-10 * cosOfAngle(3.99041783945 + 6283.14316029419 * tau);
		series2 += 2e-10 * cosOfAngle(6.10644140189 + 167283.7615876655 * tau);
		series2 += 1.5e-10 * cosOfAngle(4.09775914607 + 11712.9553182308 * tau);
		series2 += 1.6e-10 * cosOfAngle(5.717699407 + 17298.1823273262 * tau);
		series2 += 1.6e-10 * cosOfAngle(3.28894009404 + 5884.9268465832 * tau);
		series2 += 1.5e-10 * cosOfAngle(5.64785377164 + 12559.038152982 * tau);
		series2 += 1.6e-10 * cosOfAngle(4.4345208093 + 6283.0085396886 * tau);
		series2 += 1.4e-10 * cosOfAngle(2.31721603062 + 5481.2549188676 * tau);
		series2 += 1.4e-10 * cosOfAngle(4.43479032305 + 13517.8701062334 * tau);
		series2 += 1.4e-10 * cosOfAngle(4.73209312936 + 7342.4577801806 * tau);
		series2 += 1.2e-10 * cosOfAngle(0.64705975463 + 18073.7049386502 * tau);
		series2 += 1.1e-10 * cosOfAngle(1.514433322 + 16200.7727245012 * tau);
		series2 += 1.1e-10 * cosOfAngle(0.88708889185 + 21228.3920235458 * tau);
		series2 += 1.4e-10 * cosOfAngle(4.50116508534 + 640.8776073822 * tau);
		series2 += 1.1e-10 * cosOfAngle(4.64339996198 + 11790.6290886588 * tau);
		series2 += 1.1e-10 * cosOfAngle(1.31064298246 + 4164.311989613 * tau);
		series2 += 9e-11 * cosOfAngle(3.02238989305 + 23543.23050468179 * tau);
		series2 += 9e-11 * cosOfAngle(2.04999402381 + 22003.9146348698 * tau);
		series2 += 9e-11 * cosOfAngle(4.91488110218 + 213.299095438 * tau);

		// series for tau^3
		double series3 = 1.44595e-06 * cosOfAngle(4.27319435148 + 6283.0758499914 * tau);
		// Second row of the tau^3 block. The leading amplitude 1.44595e-06 becomes 1.44595e-09 at
		// tau = 0.1, where tau3 is 0.001.
		series3 += 6.729e-08 * cosOfAngle(3.91697608662 + 12566.1516999828 * tau);
		// Constant of the tau^3 block, added in the middle of the rows; its position affects only
		// rounding.
		series3 += 7.74e-09;
		series3 += 2.47e-09 * cosOfAngle(3.73019298781 + 18849.2275499742 * tau);
		series3 += 3.6e-10 * cosOfAngle(2.8008140905 + 6286.5989683404 * tau);
		series3 += 3.3e-10 * cosOfAngle(5.62216602775 + 6127.6554505572 * tau);
		series3 += 1.9e-10 * cosOfAngle(3.71292621802 + 6438.4962494256 * tau);
		series3 += 1.6e-10 * cosOfAngle(4.26011484232 + 6525.8044539654 * tau);
		series3 += 1.6e-10 * cosOfAngle(3.50416887054 + 6256.7775301916 * tau);
		series3 += 1.4e-10 * cosOfAngle(3.62127621114 + 25132.3033999656 * tau);
		series3 += 1.1e-10 * cosOfAngle(4.39200958819 + 4705.7323075436 * tau);
		series3 += 1.1e-10 * cosOfAngle(5.22327127059 + 6040.3472460174 * tau);
		series3 += 1e-10 * cosOfAngle(4.28045254647 + 83996.84731811189 * tau);
		series3 += 9e-11 * cosOfAngle(1.56864096494 + 5507.5532386674 * tau);
		series3 += 1.1e-10 * cosOfAngle(1.37795688024 + 6309.3741697912 * tau);
		series3 += 1e-10 * cosOfAngle(5.19937959068 + 71430.69561812909 * tau);
		series3 += 9e-11 * cosOfAngle(0.4727519993 + 6279.5527316424 * tau);
		series3 += 9e-11 * cosOfAngle(0.74642756529 + 5729.506447149 * tau);
		series3 += 7e-11 * cosOfAngle(2.9737489156 + 775.522611324 * tau);
		series3 += 7e-11 * cosOfAngle(3.28615691021 + 7058.5984613154 * tau);
		series3 += 7e-11 * cosOfAngle(2.19184402142 + 6812.766815086 * tau);
		series3 += 5e-11 * cosOfAngle(3.15419034438 + 529.6909650946 * tau);
		series3 += 6e-11 * cosOfAngle(4.54725567047 + 1059.3819301892 * tau);
		series3 += 5e-11 * cosOfAngle(1.51104406936 + 7079.3738568078 * tau);
		series3 += 7e-11 * cosOfAngle(2.98052059053 + 6681.2248533996 * tau);
		series3 += 5e-11 * cosOfAngle(2.30961231391 + 12036.4607348882 * tau);
		series3 += 5e-11 * cosOfAngle(3.71102966917 + 6290.1893969922 * tau);

		// series for tau^4
		double series4 = 3.858e-08 * cosOfAngle(2.56384387339 + 6283.0758499914 * tau);
		// Like the tau^5 block, the tau^4 block has only cosine rows and no constant, unlike the
		// four lower blocks. At tau = 0.1 its leading amplitude 3.858e-08 shrinks to about
		// 3.9e-12.
		series4 += 3.06e-09 * cosOfAngle(2.2676950123 + 12566.1516999828 * tau);
		series4 += 5.3e-10 * cosOfAngle(3.44031471924 + 5573.1428014331 * tau);
		series4 += 1.5e-10 * cosOfAngle(2.04794573436 + 18849.2275499742 * tau);
		series4 += 1.3e-10 * cosOfAngle(2.05688873673 + 77713.7714681205 * tau);
		series4 += 7e-11 * cosOfAngle(4.4121885448 + 161000.6857376741 * tau);
		series4 += 5e-11 * cosOfAngle(5.26154653107 + 6438.4962494256 * tau);
		series4 += 5e-11 * cosOfAngle(4.07695126049 + 6127.6554505572 * tau);
		series4 += 6e-11 * cosOfAngle(3.81514213664 + 149854.4001348079 * tau);
		series4 += 3e-11 * cosOfAngle(1.28175749811 + 6286.5989683404 * tau);

		// series for tau^5
		double series5 = 8.6e-10 * cosOfAngle(1.21579741687 + 6283.0758499914 * tau);
		// The tau^5 block has three rows, led by 8.6e-10. At tau = 0.1 the fifth power, 1e-5,
		// makes the whole block about 1e-14.
		series5 += 1.2e-10 * cosOfAngle(0.65617264033 + 12566.1516999828 * tau);
		series5 += 1e-11 * cosOfAngle(0.38068797142 + 18849.2275499742 * tau);

		// Powers are computed as in heliocentricLongitude, from the scaled tau, with the fifth
		// power formed inline as tau4 * tau.
		double tau2 = tau * tau;
		double tau3 = tau2 * tau;
		double tau4 = tau3 * tau;
		// Sums the six blocks as a polynomial in tau with no reduction or unit conversion, unlike
		// heliocentricLongitude's wrapped angle. solarCoordinate reads the result only as the
		// divisor under -20.4898 / 3600, so a larger value shrinks that correction: 1.0167 gives
		// about -0.005598 degrees, against -0.0056916 at 1.
		return aTuneLongitude + series1 * tau + series2 * tau2 + series3 * tau3 + series4 * tau4 + series5 * (tau4 * tau);
	}

	/**
	 * Cosine of degree angle
	 * 
	 * @param degrees
	 * @return cosine of degree angle
	 */
	static double cosDegrees(double degrees) {
		// Multiplies by degToRad and takes Math.cos. The result equals degreeCos for the same
		// input, since that method only writes the product in the other order. cosDegrees(60) is
		// about 0.5, and cosDegrees(90) is a tiny nonzero value rather than exactly 0, because no
		// double equals pi/2.
		return Math.cos(degrees * degToRad);
	}

	/**
	 * Cosine of a radian angle, reduced to [0, 2 pi) first
	 * 
	 * @param rad
	 * @return cosine of the angle
	 */
	static double cosOfAngle(double rad) {
		// Reducing first leaves the mathematical cosine unchanged: the argument is replaced by its
		// remainder in [0, 2pi), computed with division and floor, before Math.cos sees it.
		// Example: 7 reduces to about 0.71681, whose cosine is about 0.7539, the same as cos 7.
		// Every row of the three series goes through here, and NaN or infinite arguments come back
		// as NaN.
		return Math.cos(normalizeRadians(rad));
	}

	/**
	 * 
	 * @param currentCenturyJulianTerrestial
	 * @return true obliquity
	 */
	static double trueObliquity(double currentCenturyJulianTerrestial) {
		// T is the unscaled t from solarCoordinate. Unlike the three series, nothing here divides
		// it by ten, so T = 1 corresponds to tau = 0.1 in those methods.
		double T = currentCenturyJulianTerrestial;
		// Despite the suffix, these three angles are degrees in [0, 360), which is what
		// normalizeDegrees returns and what degreeCos expects. At T = 0 this one is 125.04452. At
		// T = 10 the quadratic and cubic terms add only 0.20708 and 0.0022, against the linear
		// term's -19341.36.
		double OmegaRadians = normalizeDegrees(125.04452 - 1934.136261 * T + 0.0020708 * T * T + T * T * T / 450000.0);
		// At T = 1, 280.4665 + 36000.7698 is 36281.2363, which normalizes to 281.2363 after 100
		// whole turns are removed.
		double L0Radians = normalizeDegrees(280.4665 + 36000.7698 * T);
		// Advances 481267.8813 degrees, about 1336.86 turns, per unit of T, the fastest of the
		// three, so its reduced value is the most sensitive to small changes in T. At T = 0 it is
		// 218.3165.
		double LPrimeRadians = normalizeDegrees(218.3165 + 481267.8813 * T);
		// Four cosine terms weighted in arcseconds. The doubled angles can reach 720 and are
		// passed to degreeCos unreduced, which the cosine's period absorbs. Trace at T = 0: 9.2
		// cos 125.04452 is about -5.2828, 0.57 cos 560.933 about -0.5324, 0.10 cos 436.633 about
		// 0.0231, and -0.09 cos 250.089 about 0.0307, a total of about -5.7614.
		double DeltaEpsilonSeconds = 9.2 * degreeCos(OmegaRadians) + 0.57 * degreeCos(2.0 * L0Radians) + 0.10 * degreeCos(2.0 * LPrimeRadians) - 0.09 * degreeCos(2.0 * OmegaRadians);

		// Subtracts a cubic in T, written in arcseconds over 3600, from meanObliquity, and adds
		// the correction above, also over 3600. At T = 0 the cubic vanishes and the result is
		// 23.43929027777778 - 5.7614 / 3600, about 23.43769. At T = 1 the linear term alone
		// removes 46.815 / 3600, about 0.013004, while the squared and cubed terms move it by less
		// than 1e-6.
		double result = meanObliquity - (46.815 * T) / 3600 - (0.00059 * T * T) / 3600 + (0.001813 * T * T * T) / 3600 + DeltaEpsilonSeconds / 3600;
		// Returned without rounding, so solarCoordinate's two eclipticToEquatorial calls get the
		// full value; only the co 3 output is floored to six decimals.
		return result;
	}

	/**
	 * 
	 * @param currentCenturyJulianTerrestial
	 * @return nutation in longitude
	 */
	static double nutationInLongitude(double currentCenturyJulianTerrestial) {
		// Uses the same unscaled time as trueObliquity. The three angle formulas below copy that
		// method's exactly, so editing one copy without the other would leave the two methods
		// using different angles for the same T.
		double T = currentCenturyJulianTerrestial;
		// At T = 0 this is 125.04452. Its linear term runs backwards, so each unit of T lowers it
		// by 1934.136261 degrees, about 5.37 turns, before reduction.
		double OmegaRadians = normalizeDegrees(125.04452 - 1934.136261 * T + 0.0020708 * T * T + T * T * T / 450000.0);
		// At T = 0 this is 280.4665, which becomes 560.933 when doubled in the sum below.
		double L0Radians = normalizeDegrees(280.4665 + 36000.7698 * T);
		// At T = 0 this is 218.3165, which is doubled below to 436.633.
		double LPrimeRadians = normalizeDegrees(218.3165 + 481267.8813 * T);

		// Sine counterpart of trueObliquity's correction, in arcseconds, with the same doubled
		// angles. Trace at T = 0: -17.2 sin 125.04452 is about -14.0817, -1.32 sin 560.933 about
		// +0.4716, -0.23 sin 436.633 about -0.2238, and 0.21 sin 250.089 about -0.1974, a total of
		// about -14.0313.
		double DeltaPsiSeconds = -17.200 * sinDegrees(OmegaRadians) - 1.32 * sinDegrees(2.0 * L0Radians) - 0.23 * sinDegrees(2.0 * LPrimeRadians) + 0.21 * sinDegrees(2.0 * OmegaRadians);

		// Converts arcseconds to degrees: -14.0313 / 3600 is about -0.0038976. For any finite T
		// the magnitude stays under (17.2 + 1.32 + 0.23 + 0.21) / 3600, about 0.00527 degrees.
		return DeltaPsiSeconds / 3600.0;
	}

	/**
	 * 
	 * @param radian
	 * @return the degree angle reduced to [0, 360)
	 */
	static double normalizeDegrees(double radian) {
		// The period is 360 whatever the parameter name says, so the input is treated as degrees:
		// the fractional part of x / 360 is scaled back by 360. Example: -10 gives 350, since
		// floor(-0.02778) is -1, and 725 gives 5.
		double Qradians = (radian / 360.0 - Math.floor(radian / 360.0)) * 360.0;
		// The result lies in [0, 360), except that a tiny negative input such as -1e-20 can make
		// the fraction round to 1.0 and return exactly 360. Infinite or NaN input gives NaN,
		// because Infinity minus Infinity is NaN.
		return Qradians;

	}

	/**
	 * Reduces a radian angle to [0, 2 pi)
	 * 
	 * @param radians
	 * @return the reduced angle
	 */
	static double normalizeRadians(double radians) {
		// The same fractional-part reduction with period twoPi: 7 gives about 0.71681, and -1
		// gives about 5.28319, since floor(-0.15915) is -1. Besides cosOfAngle,
		// heliocentricLongitude calls it once on its whole polynomial before converting to
		// degrees.
		double Qradians = twoPi * (radians / twoPi - Math.floor(radians / twoPi));
		// The result lies in [0, twoPi), except that a tiny negative input can round the fraction
		// to 1.0 and return exactly twoPi, whose cosine is 1, as at 0. Infinite or NaN input gives
		// NaN. In heliocentricLongitude that edge would come out as about 360 rather than 0
		// degrees.
		return Qradians;
	}

	/**
	 * Cosine of degree
	 * 
	 * @param degrees
	 * @return cosine of the angle
	 */
	private static double degreeCos(double degrees) {
		// Cosine of a degree angle, called by trueObliquity and eclipticToEquatorial. The input
		// need not be reduced first, because 360 degrees is a whole period. degreeCos(180) is -1.
		return Math.cos(degToRad * degrees);
	}

	/**
	 * Sine of degree
	 * 
	 * @param degrees
	 * @return sine of the angle
	 */
	private static double sinDegrees(double degrees) {
		// Sine of a degree angle, called by nutationInLongitude and by the atan2 numerator in
		// eclipticToEquatorial. sinDegrees(30) is about 0.5, and sinDegrees(180) is a tiny nonzero
		// value rather than 0, since the converted angle is not exactly pi.
		return Math.sin(degToRad * degrees);
	}

	/**
	 * Tan of degree
	 * 
	 * @param degrees
	 * @return tangent of the angle
	 */
	private static double tanDegrees(double degrees) {
		// Only eclipticToEquatorial's atan2 numerator calls it, with the latitude. No double
		// equals pi/2, so an input of 90 returns a very large finite number rather than infinity.
		// The latitudes that solarCoordinate passes are within a small fraction of a degree of 0,
		// where the tangent is close to the angle in radians.
		return Math.tan(degToRad * degrees);
	}

}
