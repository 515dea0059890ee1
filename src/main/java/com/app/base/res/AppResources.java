/*
 * Holds integer identifiers as constants grouped into nested holder classes, one per kind of
 * resource, with no methods and no logic. Every value is a private static int set from a hex
 * literal, and each field's name is its holder's type word followed by the eight hex digits of its
 * own value. Within each holder, all values share one upper sixteen bits that no other holder
 * uses. In every non-empty holder the lower sixteen bits run from zero upward with no gaps, though
 * declaration order is not always ascending. Because the fields are private, only code inside
 * AppResources and its nested classes can name them.
 */
package com.app.base.res;

/*
 * Resource identifiers of the app, one holder class per resource type.
 */
public final class AppResources
{

	/**
	 * Holds three values, 0x7f0a0000 through 0x7f0a0002, declared in descending order. The fields
	 * are static but not final, so they are not compile-time constants: the static initializer
	 * assigns them in declaration order when the class is first initialised, and no value depends
	 * on that order. A field added here keeps the pattern only if it takes the next free low
	 * value, 0x7f0a0003, with a name that repeats those same eight hex digits.
	 */
	public static final class BoolIds
	{

		/**
		 * Highest of the three values is declared first; the other two follow counting down to the
		 * low half-word zero.
		 */
		@SuppressWarnings("unused")
		private static int bool7f0a0002 = 0x7f0a0002;
		@SuppressWarnings("unused")
		private static int bool7f0a0001 = 0x7f0a0001;
		@SuppressWarnings("unused")
		private static int bool7f0a0000 = 0x7f0a0000;
	}

	/**
	 * Holds twelve values declared in ascending order, from 0x7f060000 through 0x7f06000b, with
	 * every low value from 0x0000 to 0x000b present exactly once. Like every holder here, the
	 * class is public and has the implicit public constructor, but an instance carries no state
	 * because every field is static.
	 */
	public static final class ColorIds
	{

		/**
		 * First of twelve consecutive entries; each following field raises the low half-word by
		 * one, ending at 0x000b.
		 */
		@SuppressWarnings("unused")
		private static int color7f060000 = 0x7f060000;
		@SuppressWarnings("unused")
		private static int color7f060001 = 0x7f060001;
		@SuppressWarnings("unused")
		private static int color7f060002 = 0x7f060002;
		@SuppressWarnings("unused")
		private static int color7f060003 = 0x7f060003;
		@SuppressWarnings("unused")
		private static int color7f060004 = 0x7f060004;
		@SuppressWarnings("unused")
		private static int color7f060005 = 0x7f060005;
		@SuppressWarnings("unused")
		private static int color7f060006 = 0x7f060006;
		@SuppressWarnings("unused")
		private static int color7f060007 = 0x7f060007;
		@SuppressWarnings("unused")
		private static int color7f060008 = 0x7f060008;
		@SuppressWarnings("unused")
		private static int color7f060009 = 0x7f060009;
		@SuppressWarnings("unused")
		private static int color7f06000a = 0x7f06000a;
		@SuppressWarnings("unused")
		private static int color7f06000b = 0x7f06000b;
	}

	/**
	 * Holds eighteen values covering every low value from 0x0000 through 0x0011 exactly once. They
	 * are not declared in numeric order: for example 0x7f070002 comes first, 0x7f070011 second,
	 * and 0x7f070000 only sixteenth. Code that needs them sorted cannot rely on declaration order
	 * and must compare the values.
	 */
	public static final class DimenIds
	{

		/**
		 * Declared first although its low value is 0x0002; the lowest value in this holder,
		 * 0x7f070000, appears near the end.
		 */
		@SuppressWarnings("unused")
		private static int dimen7f070002 = 0x7f070002;
		@SuppressWarnings("unused")
		private static int dimen7f070011 = 0x7f070011;
		@SuppressWarnings("unused")
		private static int dimen7f07000e = 0x7f07000e;
		@SuppressWarnings("unused")
		private static int dimen7f07000d = 0x7f07000d;
		@SuppressWarnings("unused")
		private static int dimen7f07000f = 0x7f07000f;
		@SuppressWarnings("unused")
		private static int dimen7f070010 = 0x7f070010;
		@SuppressWarnings("unused")
		private static int dimen7f07000c = 0x7f07000c;
		@SuppressWarnings("unused")
		private static int dimen7f070009 = 0x7f070009;
		@SuppressWarnings("unused")
		private static int dimen7f070005 = 0x7f070005;
		@SuppressWarnings("unused")
		private static int dimen7f07000a = 0x7f07000a;
		@SuppressWarnings("unused")
		private static int dimen7f070003 = 0x7f070003;
		@SuppressWarnings("unused")
		private static int dimen7f070004 = 0x7f070004;
		@SuppressWarnings("unused")
		private static int dimen7f070007 = 0x7f070007;
		@SuppressWarnings("unused")
		private static int dimen7f070008 = 0x7f070008;
		@SuppressWarnings("unused")
		private static int dimen7f070006 = 0x7f070006;
		@SuppressWarnings("unused")
		private static int dimen7f070000 = 0x7f070000;
		@SuppressWarnings("unused")
		private static int dimen7f07000b = 0x7f07000b;
		@SuppressWarnings("unused")
		private static int dimen7f070001 = 0x7f070001;
	}

	/**
	 * The largest holder, with 141 values whose low half-words cover 0x0000 through 0x008c, each
	 * exactly once, so 0x8c + 1 = 141 fields. Declaration order is scrambled; for instance the
	 * first field holds 0x0079, the next 0x0077, and the lowest, 0x0000, sits far down the list. A
	 * new entry that keeps the range free of gaps would take 0x7f08008d.
	 */
	public static final class DrawableIds
	{

		/**
		 * Opens the list with low value 0x0079 rather than 0x0000; the order of the fields below
		 * carries no numeric meaning.
		 */
		@SuppressWarnings("unused")
		private static int drawable7f080079 = 0x7f080079;
		@SuppressWarnings("unused")
		private static int drawable7f080077 = 0x7f080077;
		@SuppressWarnings("unused")
		private static int drawable7f080051 = 0x7f080051;
		@SuppressWarnings("unused")
		private static int drawable7f080059 = 0x7f080059;
		@SuppressWarnings("unused")
		private static int drawable7f080044 = 0x7f080044;
		@SuppressWarnings("unused")
		private static int drawable7f08007c = 0x7f08007c;
		@SuppressWarnings("unused")
		private static int drawable7f08006f = 0x7f08006f;
		@SuppressWarnings("unused")
		private static int drawable7f080071 = 0x7f080071;
		@SuppressWarnings("unused")
		private static int drawable7f08006c = 0x7f08006c;
		@SuppressWarnings("unused")
		private static int drawable7f080070 = 0x7f080070;
		@SuppressWarnings("unused")
		private static int drawable7f08006d = 0x7f08006d;
		@SuppressWarnings("unused")
		private static int drawable7f080072 = 0x7f080072;
		@SuppressWarnings("unused")
		private static int drawable7f080074 = 0x7f080074;
		@SuppressWarnings("unused")
		private static int drawable7f080073 = 0x7f080073;
		@SuppressWarnings("unused")
		private static int drawable7f08006e = 0x7f08006e;
		@SuppressWarnings("unused")
		private static int drawable7f08004a = 0x7f08004a;
		@SuppressWarnings("unused")
		private static int drawable7f08002b = 0x7f08002b;
		@SuppressWarnings("unused")
		private static int drawable7f080049 = 0x7f080049;
		@SuppressWarnings("unused")
		private static int drawable7f08003e = 0x7f08003e;
		@SuppressWarnings("unused")
		private static int drawable7f080033 = 0x7f080033;
		@SuppressWarnings("unused")
		private static int drawable7f08005e = 0x7f08005e;
		@SuppressWarnings("unused")
		private static int drawable7f080035 = 0x7f080035;
		@SuppressWarnings("unused")
		private static int drawable7f080034 = 0x7f080034;
		@SuppressWarnings("unused")
		private static int drawable7f08005f = 0x7f08005f;
		@SuppressWarnings("unused")
		private static int drawable7f080066 = 0x7f080066;
		@SuppressWarnings("unused")
		private static int drawable7f080032 = 0x7f080032;
		@SuppressWarnings("unused")
		private static int drawable7f08004b = 0x7f08004b;
		/**
		 * A run of entries here stays in the low values 0x0000 to 0x0029, between higher values
		 * declared before and after it.
		 */
		@SuppressWarnings("unused")
		private static int drawable7f08000f = 0x7f08000f;
		@SuppressWarnings("unused")
		private static int drawable7f080015 = 0x7f080015;
		@SuppressWarnings("unused")
		private static int drawable7f080021 = 0x7f080021;
		@SuppressWarnings("unused")
		private static int drawable7f08000c = 0x7f08000c;
		@SuppressWarnings("unused")
		private static int drawable7f08001e = 0x7f08001e;
		@SuppressWarnings("unused")
		private static int drawable7f080006 = 0x7f080006;
		@SuppressWarnings("unused")
		private static int drawable7f080026 = 0x7f080026;
		@SuppressWarnings("unused")
		private static int drawable7f080027 = 0x7f080027;
		@SuppressWarnings("unused")
		private static int drawable7f080011 = 0x7f080011;
		@SuppressWarnings("unused")
		private static int drawable7f08001f = 0x7f08001f;
		@SuppressWarnings("unused")
		private static int drawable7f08000b = 0x7f08000b;
		@SuppressWarnings("unused")
		private static int drawable7f080009 = 0x7f080009;
		@SuppressWarnings("unused")
		private static int drawable7f080028 = 0x7f080028;
		@SuppressWarnings("unused")
		private static int drawable7f08000d = 0x7f08000d;
		@SuppressWarnings("unused")
		private static int drawable7f080001 = 0x7f080001;
		@SuppressWarnings("unused")
		private static int drawable7f08001b = 0x7f08001b;
		@SuppressWarnings("unused")
		private static int drawable7f080024 = 0x7f080024;
		@SuppressWarnings("unused")
		private static int drawable7f08001d = 0x7f08001d;
		@SuppressWarnings("unused")
		private static int drawable7f080017 = 0x7f080017;
		@SuppressWarnings("unused")
		private static int drawable7f080004 = 0x7f080004;
		@SuppressWarnings("unused")
		private static int drawable7f080005 = 0x7f080005;
		@SuppressWarnings("unused")
		private static int drawable7f080010 = 0x7f080010;
		@SuppressWarnings("unused")
		private static int drawable7f08003d = 0x7f08003d;
		@SuppressWarnings("unused")
		private static int drawable7f080048 = 0x7f080048;
		@SuppressWarnings("unused")
		private static int drawable7f080083 = 0x7f080083;
		@SuppressWarnings("unused")
		private static int drawable7f08002e = 0x7f08002e;
		@SuppressWarnings("unused")
		private static int drawable7f08002c = 0x7f08002c;
		@SuppressWarnings("unused")
		private static int drawable7f080047 = 0x7f080047;
		@SuppressWarnings("unused")
		private static int drawable7f08003b = 0x7f08003b;
		/**
		 * The highest value in this holder, 0x7f08008c, which fixes the upper end of the 141-value
		 * range.
		 */
		@SuppressWarnings("unused")
		private static int drawable7f08008c = 0x7f08008c;
		@SuppressWarnings("unused")
		private static int drawable7f08007e = 0x7f08007e;
		@SuppressWarnings("unused")
		private static int drawable7f080068 = 0x7f080068;
		@SuppressWarnings("unused")
		private static int drawable7f080008 = 0x7f080008;
		@SuppressWarnings("unused")
		private static int drawable7f080007 = 0x7f080007;
		@SuppressWarnings("unused")
		private static int drawable7f080016 = 0x7f080016;
		@SuppressWarnings("unused")
		private static int drawable7f080023 = 0x7f080023;
		@SuppressWarnings("unused")
		private static int drawable7f080018 = 0x7f080018;
		@SuppressWarnings("unused")
		private static int drawable7f080012 = 0x7f080012;
		@SuppressWarnings("unused")
		private static int drawable7f080014 = 0x7f080014;
		@SuppressWarnings("unused")
		private static int drawable7f080020 = 0x7f080020;
		@SuppressWarnings("unused")
		private static int drawable7f08000e = 0x7f08000e;
		@SuppressWarnings("unused")
		private static int drawable7f08001a = 0x7f08001a;
		@SuppressWarnings("unused")
		private static int drawable7f080025 = 0x7f080025;
		@SuppressWarnings("unused")
		private static int drawable7f080019 = 0x7f080019;
		@SuppressWarnings("unused")
		private static int drawable7f080022 = 0x7f080022;
		@SuppressWarnings("unused")
		private static int drawable7f080002 = 0x7f080002;
		@SuppressWarnings("unused")
		private static int drawable7f080013 = 0x7f080013;
		@SuppressWarnings("unused")
		private static int drawable7f08001c = 0x7f08001c;
		/**
		 * The lowest value in this holder, 0x7f080000, is declared here, well after many higher
		 * ones.
		 */
		@SuppressWarnings("unused")
		private static int drawable7f080000 = 0x7f080000;
		@SuppressWarnings("unused")
		private static int drawable7f08000a = 0x7f08000a;
		@SuppressWarnings("unused")
		private static int drawable7f080029 = 0x7f080029;
		@SuppressWarnings("unused")
		private static int drawable7f080003 = 0x7f080003;
		@SuppressWarnings("unused")
		private static int drawable7f08007d = 0x7f08007d;
		@SuppressWarnings("unused")
		private static int drawable7f080053 = 0x7f080053;
		@SuppressWarnings("unused")
		private static int drawable7f080054 = 0x7f080054;
		@SuppressWarnings("unused")
		private static int drawable7f08005c = 0x7f08005c;
		@SuppressWarnings("unused")
		private static int drawable7f08005b = 0x7f08005b;
		@SuppressWarnings("unused")
		private static int drawable7f080036 = 0x7f080036;
		@SuppressWarnings("unused")
		private static int drawable7f08003f = 0x7f08003f;
		@SuppressWarnings("unused")
		private static int drawable7f080043 = 0x7f080043;
		@SuppressWarnings("unused")
		private static int drawable7f080041 = 0x7f080041;
		@SuppressWarnings("unused")
		private static int drawable7f08004f = 0x7f08004f;
		@SuppressWarnings("unused")
		private static int drawable7f080057 = 0x7f080057;
		@SuppressWarnings("unused")
		private static int drawable7f080060 = 0x7f080060;
		@SuppressWarnings("unused")
		private static int drawable7f08002f = 0x7f08002f;
		@SuppressWarnings("unused")
		private static int drawable7f08002d = 0x7f08002d;
		@SuppressWarnings("unused")
		private static int drawable7f080042 = 0x7f080042;
		@SuppressWarnings("unused")
		private static int drawable7f080078 = 0x7f080078;
		@SuppressWarnings("unused")
		private static int drawable7f08008a = 0x7f08008a;
		@SuppressWarnings("unused")
		private static int drawable7f080065 = 0x7f080065;
		@SuppressWarnings("unused")
		private static int drawable7f080040 = 0x7f080040;
		@SuppressWarnings("unused")
		private static int drawable7f080045 = 0x7f080045;
		@SuppressWarnings("unused")
		private static int drawable7f080064 = 0x7f080064;
		@SuppressWarnings("unused")
		private static int drawable7f080061 = 0x7f080061;
		@SuppressWarnings("unused")
		private static int drawable7f080062 = 0x7f080062;
		@SuppressWarnings("unused")
		private static int drawable7f080063 = 0x7f080063;
		@SuppressWarnings("unused")
		private static int drawable7f08008b = 0x7f08008b;
		@SuppressWarnings("unused")
		private static int drawable7f080050 = 0x7f080050;
		@SuppressWarnings("unused")
		private static int drawable7f080058 = 0x7f080058;
		@SuppressWarnings("unused")
		private static int drawable7f080038 = 0x7f080038;
		@SuppressWarnings("unused")
		private static int drawable7f080039 = 0x7f080039;
		@SuppressWarnings("unused")
		private static int drawable7f080037 = 0x7f080037;
		@SuppressWarnings("unused")
		private static int drawable7f080046 = 0x7f080046;
		@SuppressWarnings("unused")
		private static int drawable7f080069 = 0x7f080069;
		@SuppressWarnings("unused")
		private static int drawable7f08006b = 0x7f08006b;
		@SuppressWarnings("unused")
		private static int drawable7f08006a = 0x7f08006a;
		@SuppressWarnings("unused")
		private static int drawable7f08004e = 0x7f08004e;
		@SuppressWarnings("unused")
		private static int drawable7f080056 = 0x7f080056;
		@SuppressWarnings("unused")
		private static int drawable7f080030 = 0x7f080030;
		@SuppressWarnings("unused")
		private static int drawable7f08003c = 0x7f08003c;
		@SuppressWarnings("unused")
		private static int drawable7f080076 = 0x7f080076;
		@SuppressWarnings("unused")
		private static int drawable7f080055 = 0x7f080055;
		@SuppressWarnings("unused")
		private static int drawable7f080088 = 0x7f080088;
		@SuppressWarnings("unused")
		private static int drawable7f080089 = 0x7f080089;
		@SuppressWarnings("unused")
		private static int drawable7f08005d = 0x7f08005d;
		@SuppressWarnings("unused")
		private static int drawable7f08002a = 0x7f08002a;
		@SuppressWarnings("unused")
		private static int drawable7f08003a = 0x7f08003a;
		@SuppressWarnings("unused")
		private static int drawable7f080031 = 0x7f080031;
		@SuppressWarnings("unused")
		private static int drawable7f080067 = 0x7f080067;
		@SuppressWarnings("unused")
		private static int drawable7f080075 = 0x7f080075;
		@SuppressWarnings("unused")
		private static int drawable7f080052 = 0x7f080052;
		@SuppressWarnings("unused")
		private static int drawable7f08005a = 0x7f08005a;
		@SuppressWarnings("unused")
		private static int drawable7f080084 = 0x7f080084;
		@SuppressWarnings("unused")
		private static int drawable7f080085 = 0x7f080085;
		@SuppressWarnings("unused")
		private static int drawable7f080087 = 0x7f080087;
		@SuppressWarnings("unused")
		private static int drawable7f080086 = 0x7f080086;
		@SuppressWarnings("unused")
		private static int drawable7f08004d = 0x7f08004d;
		@SuppressWarnings("unused")
		private static int drawable7f080082 = 0x7f080082;
		@SuppressWarnings("unused")
		private static int drawable7f080080 = 0x7f080080;
		@SuppressWarnings("unused")
		private static int drawable7f08007f = 0x7f08007f;
		@SuppressWarnings("unused")
		private static int drawable7f080081 = 0x7f080081;
		@SuppressWarnings("unused")
		private static int drawable7f08007a = 0x7f08007a;
		@SuppressWarnings("unused")
		private static int drawable7f08007b = 0x7f08007b;
		@SuppressWarnings("unused")
		private static int drawable7f08004c = 0x7f08004c;
	}

	/**
	 * Holds a single value, 0x7f050000, whose low half-word is zero as in every other non-empty
	 * holder.
	 */
	public static final class IntIds
	{

		@SuppressWarnings("unused")
		private static int integer7f050000 = 0x7f050000;
	}

	/**
	 * Holds a single value, 0x7f090000, whose upper sixteen bits appear in no other holder in this
	 * file.
	 */
	public static final class LayoutIds
	{

		@SuppressWarnings("unused")
		private static int layout7f090000 = 0x7f090000;
	}

	/**
	 * Holds 87 values whose low half-words cover 0x0000 through 0x0056, each exactly once, so 0x56
	 * + 1 = 87. They are declared in five ascending runs rather than one: 0x001a to 0x0033, then
	 * 0x0000 alone, then 0x004e to 0x0056, then 0x0034 to 0x004d, and finally 0x0001 to 0x0019.
	 */
	public static final class MipmapIds
	{

		/**
		 * Start of the first run, twenty-six values counting up from 0x001a to 0x0033.
		 */
		@SuppressWarnings("unused")
		private static int mipmap7f02001a = 0x7f02001a;
		@SuppressWarnings("unused")
		private static int mipmap7f02001b = 0x7f02001b;
		@SuppressWarnings("unused")
		private static int mipmap7f02001c = 0x7f02001c;
		@SuppressWarnings("unused")
		private static int mipmap7f02001d = 0x7f02001d;
		@SuppressWarnings("unused")
		private static int mipmap7f02001e = 0x7f02001e;
		@SuppressWarnings("unused")
		private static int mipmap7f02001f = 0x7f02001f;
		@SuppressWarnings("unused")
		private static int mipmap7f020020 = 0x7f020020;
		@SuppressWarnings("unused")
		private static int mipmap7f020021 = 0x7f020021;
		@SuppressWarnings("unused")
		private static int mipmap7f020022 = 0x7f020022;
		@SuppressWarnings("unused")
		private static int mipmap7f020023 = 0x7f020023;
		@SuppressWarnings("unused")
		private static int mipmap7f020024 = 0x7f020024;
		@SuppressWarnings("unused")
		private static int mipmap7f020025 = 0x7f020025;
		@SuppressWarnings("unused")
		private static int mipmap7f020026 = 0x7f020026;
		@SuppressWarnings("unused")
		private static int mipmap7f020027 = 0x7f020027;
		@SuppressWarnings("unused")
		private static int mipmap7f020028 = 0x7f020028;
		@SuppressWarnings("unused")
		private static int mipmap7f020029 = 0x7f020029;
		@SuppressWarnings("unused")
		private static int mipmap7f02002a = 0x7f02002a;
		@SuppressWarnings("unused")
		private static int mipmap7f02002b = 0x7f02002b;
		@SuppressWarnings("unused")
		private static int mipmap7f02002c = 0x7f02002c;
		@SuppressWarnings("unused")
		private static int mipmap7f02002d = 0x7f02002d;
		@SuppressWarnings("unused")
		private static int mipmap7f02002e = 0x7f02002e;
		@SuppressWarnings("unused")
		private static int mipmap7f02002f = 0x7f02002f;
		@SuppressWarnings("unused")
		private static int mipmap7f020030 = 0x7f020030;
		@SuppressWarnings("unused")
		private static int mipmap7f020031 = 0x7f020031;
		@SuppressWarnings("unused")
		private static int mipmap7f020032 = 0x7f020032;
		@SuppressWarnings("unused")
		private static int mipmap7f020033 = 0x7f020033;
		/**
		 * The lowest value, 0x0000, stands alone between the first and second runs.
		 */
		@SuppressWarnings("unused")
		private static int mipmap7f020000 = 0x7f020000;
		/**
		 * Start of the second run, nine values from 0x004e to 0x0056, which includes the highest
		 * value in this holder.
		 */
		@SuppressWarnings("unused")
		private static int mipmap7f02004e = 0x7f02004e;
		@SuppressWarnings("unused")
		private static int mipmap7f02004f = 0x7f02004f;
		@SuppressWarnings("unused")
		private static int mipmap7f020050 = 0x7f020050;
		@SuppressWarnings("unused")
		private static int mipmap7f020051 = 0x7f020051;
		@SuppressWarnings("unused")
		private static int mipmap7f020052 = 0x7f020052;
		@SuppressWarnings("unused")
		private static int mipmap7f020053 = 0x7f020053;
		@SuppressWarnings("unused")
		private static int mipmap7f020054 = 0x7f020054;
		@SuppressWarnings("unused")
		private static int mipmap7f020055 = 0x7f020055;
		@SuppressWarnings("unused")
		private static int mipmap7f020056 = 0x7f020056;
		/**
		 * Start of the third run, twenty-six values from 0x0034 to 0x004d, filling the gap between
		 * the first and second runs.
		 */
		@SuppressWarnings("unused")
		private static int mipmap7f020034 = 0x7f020034;
		@SuppressWarnings("unused")
		private static int mipmap7f020035 = 0x7f020035;
		@SuppressWarnings("unused")
		private static int mipmap7f020036 = 0x7f020036;
		@SuppressWarnings("unused")
		private static int mipmap7f020037 = 0x7f020037;
		@SuppressWarnings("unused")
		private static int mipmap7f020038 = 0x7f020038;
		@SuppressWarnings("unused")
		private static int mipmap7f020039 = 0x7f020039;
		@SuppressWarnings("unused")
		private static int mipmap7f02003a = 0x7f02003a;
		@SuppressWarnings("unused")
		private static int mipmap7f02003b = 0x7f02003b;
		@SuppressWarnings("unused")
		private static int mipmap7f02003c = 0x7f02003c;
		@SuppressWarnings("unused")
		private static int mipmap7f02003d = 0x7f02003d;
		@SuppressWarnings("unused")
		private static int mipmap7f02003e = 0x7f02003e;
		@SuppressWarnings("unused")
		private static int mipmap7f02003f = 0x7f02003f;
		@SuppressWarnings("unused")
		private static int mipmap7f020040 = 0x7f020040;
		@SuppressWarnings("unused")
		private static int mipmap7f020041 = 0x7f020041;
		@SuppressWarnings("unused")
		private static int mipmap7f020042 = 0x7f020042;
		@SuppressWarnings("unused")
		private static int mipmap7f020043 = 0x7f020043;
		@SuppressWarnings("unused")
		private static int mipmap7f020044 = 0x7f020044;
		@SuppressWarnings("unused")
		private static int mipmap7f020045 = 0x7f020045;
		@SuppressWarnings("unused")
		private static int mipmap7f020046 = 0x7f020046;
		@SuppressWarnings("unused")
		private static int mipmap7f020047 = 0x7f020047;
		@SuppressWarnings("unused")
		private static int mipmap7f020048 = 0x7f020048;
		@SuppressWarnings("unused")
		private static int mipmap7f020049 = 0x7f020049;
		@SuppressWarnings("unused")
		private static int mipmap7f02004a = 0x7f02004a;
		@SuppressWarnings("unused")
		private static int mipmap7f02004b = 0x7f02004b;
		@SuppressWarnings("unused")
		private static int mipmap7f02004c = 0x7f02004c;
		@SuppressWarnings("unused")
		private static int mipmap7f02004d = 0x7f02004d;
		/**
		 * Start of the last run, twenty-five values from 0x0001 to 0x0019, which fills the
		 * remaining gap just above 0x0000.
		 */
		@SuppressWarnings("unused")
		private static int mipmap7f020001 = 0x7f020001;
		@SuppressWarnings("unused")
		private static int mipmap7f020002 = 0x7f020002;
		@SuppressWarnings("unused")
		private static int mipmap7f020003 = 0x7f020003;
		@SuppressWarnings("unused")
		private static int mipmap7f020004 = 0x7f020004;
		@SuppressWarnings("unused")
		private static int mipmap7f020005 = 0x7f020005;
		@SuppressWarnings("unused")
		private static int mipmap7f020006 = 0x7f020006;
		@SuppressWarnings("unused")
		private static int mipmap7f020007 = 0x7f020007;
		@SuppressWarnings("unused")
		private static int mipmap7f020008 = 0x7f020008;
		@SuppressWarnings("unused")
		private static int mipmap7f020009 = 0x7f020009;
		@SuppressWarnings("unused")
		private static int mipmap7f02000a = 0x7f02000a;
		@SuppressWarnings("unused")
		private static int mipmap7f02000b = 0x7f02000b;
		@SuppressWarnings("unused")
		private static int mipmap7f02000c = 0x7f02000c;
		@SuppressWarnings("unused")
		private static int mipmap7f02000d = 0x7f02000d;
		@SuppressWarnings("unused")
		private static int mipmap7f02000e = 0x7f02000e;
		@SuppressWarnings("unused")
		private static int mipmap7f02000f = 0x7f02000f;
		@SuppressWarnings("unused")
		private static int mipmap7f020010 = 0x7f020010;
		@SuppressWarnings("unused")
		private static int mipmap7f020011 = 0x7f020011;
		@SuppressWarnings("unused")
		private static int mipmap7f020012 = 0x7f020012;
		@SuppressWarnings("unused")
		private static int mipmap7f020013 = 0x7f020013;
		@SuppressWarnings("unused")
		private static int mipmap7f020014 = 0x7f020014;
		@SuppressWarnings("unused")
		private static int mipmap7f020015 = 0x7f020015;
		@SuppressWarnings("unused")
		private static int mipmap7f020016 = 0x7f020016;
		@SuppressWarnings("unused")
		private static int mipmap7f020017 = 0x7f020017;
		@SuppressWarnings("unused")
		private static int mipmap7f020018 = 0x7f020018;
		@SuppressWarnings("unused")
		private static int mipmap7f020019 = 0x7f020019;
	}

	/**
	 * Holds six values declared in ascending order, 0x7f040000 through 0x7f040005, one per low
	 * value with no gaps.
	 */
	public static final class MenuIds
	{

		@SuppressWarnings("unused")
		private static int menu7f040000 = 0x7f040000;
		@SuppressWarnings("unused")
		private static int menu7f040001 = 0x7f040001;
		@SuppressWarnings("unused")
		private static int menu7f040002 = 0x7f040002;
		@SuppressWarnings("unused")
		private static int menu7f040003 = 0x7f040003;
		@SuppressWarnings("unused")
		private static int menu7f040004 = 0x7f040004;
		@SuppressWarnings("unused")
		private static int menu7f040005 = 0x7f040005;
	}

	/**
	 * Holds twenty-two values declared in ascending order, 0x7f030000 through 0x7f030015, where
	 * 0x15 + 1 = 22 entries.
	 */
	public static final class StringIds
	{

		/**
		 * First of twenty-two consecutive entries, each declared one above the previous one,
		 * ending at low value 0x0015.
		 */
		@SuppressWarnings("unused")
		private static int string7f030000 = 0x7f030000;
		@SuppressWarnings("unused")
		private static int string7f030001 = 0x7f030001;
		@SuppressWarnings("unused")
		private static int string7f030002 = 0x7f030002;
		@SuppressWarnings("unused")
		private static int string7f030003 = 0x7f030003;
		@SuppressWarnings("unused")
		private static int string7f030004 = 0x7f030004;
		@SuppressWarnings("unused")
		private static int string7f030005 = 0x7f030005;
		@SuppressWarnings("unused")
		private static int string7f030006 = 0x7f030006;
		@SuppressWarnings("unused")
		private static int string7f030007 = 0x7f030007;
		@SuppressWarnings("unused")
		private static int string7f030008 = 0x7f030008;
		@SuppressWarnings("unused")
		private static int string7f030009 = 0x7f030009;
		@SuppressWarnings("unused")
		private static int string7f03000a = 0x7f03000a;
		@SuppressWarnings("unused")
		private static int string7f03000b = 0x7f03000b;
		@SuppressWarnings("unused")
		private static int string7f03000c = 0x7f03000c;
		@SuppressWarnings("unused")
		private static int string7f03000d = 0x7f03000d;
		@SuppressWarnings("unused")
		private static int string7f03000e = 0x7f03000e;
		@SuppressWarnings("unused")
		private static int string7f03000f = 0x7f03000f;
		@SuppressWarnings("unused")
		private static int string7f030010 = 0x7f030010;
		@SuppressWarnings("unused")
		private static int string7f030011 = 0x7f030011;
		@SuppressWarnings("unused")
		private static int string7f030012 = 0x7f030012;
		@SuppressWarnings("unused")
		private static int string7f030013 = 0x7f030013;
		@SuppressWarnings("unused")
		private static int string7f030014 = 0x7f030014;
		@SuppressWarnings("unused")
		private static int string7f030015 = 0x7f030015;
	}

	/**
	 * Declares no fields, so no upper sixteen-bit value is assigned to it in this file; it exists
	 * only as an empty nested type alongside the others.
	 */
	public static final class StyleIds
	{
	}

	/**
	 * Holds a single value, 0x7f0b0000; like the other holders, its name repeats the value's hex
	 * digits.
	 */
	public static final class ViewIds
	{

		@SuppressWarnings("unused")
		private static int view7f0b0000 = 0x7f0b0000;
	}

	/**
	 * Holds 100 values whose low half-words cover 0x0000 through 0x0063, each exactly once, so
	 * 0x63 + 1 = 100. Declaration order is scrambled: the first field holds 0x0017 and the second
	 * 0x0063, the highest value. The lowest value, 0x0000, appears near the end of the list.
	 */
	public static final class AttrIds
	{

		/**
		 * Opens with low value 0x0017; neighbouring fields jump about, so position in the list
		 * says nothing about the value.
		 */
		@SuppressWarnings("unused")
		private static int attr7f0c0017 = 0x7f0c0017;
		/**
		 * The highest value in this holder, 0x7f0c0063, which fixes the upper end of the 100-value
		 * range.
		 */
		@SuppressWarnings("unused")
		private static int attr7f0c0063 = 0x7f0c0063;
		@SuppressWarnings("unused")
		private static int attr7f0c0048 = 0x7f0c0048;
		@SuppressWarnings("unused")
		private static int attr7f0c000f = 0x7f0c000f;
		@SuppressWarnings("unused")
		private static int attr7f0c000d = 0x7f0c000d;
		@SuppressWarnings("unused")
		private static int attr7f0c000e = 0x7f0c000e;
		@SuppressWarnings("unused")
		private static int attr7f0c0011 = 0x7f0c0011;
		@SuppressWarnings("unused")
		private static int attr7f0c0013 = 0x7f0c0013;
		@SuppressWarnings("unused")
		private static int attr7f0c0012 = 0x7f0c0012;
		@SuppressWarnings("unused")
		private static int attr7f0c0033 = 0x7f0c0033;
		@SuppressWarnings("unused")
		private static int attr7f0c0044 = 0x7f0c0044;
		@SuppressWarnings("unused")
		private static int attr7f0c0046 = 0x7f0c0046;
		@SuppressWarnings("unused")
		private static int attr7f0c0042 = 0x7f0c0042;
		@SuppressWarnings("unused")
		private static int attr7f0c0040 = 0x7f0c0040;
		@SuppressWarnings("unused")
		private static int attr7f0c003c = 0x7f0c003c;
		@SuppressWarnings("unused")
		private static int attr7f0c003e = 0x7f0c003e;
		@SuppressWarnings("unused")
		private static int attr7f0c003a = 0x7f0c003a;
		@SuppressWarnings("unused")
		private static int attr7f0c0061 = 0x7f0c0061;
		@SuppressWarnings("unused")
		private static int attr7f0c0038 = 0x7f0c0038;
		@SuppressWarnings("unused")
		private static int attr7f0c0039 = 0x7f0c0039;
		@SuppressWarnings("unused")
		private static int attr7f0c0001 = 0x7f0c0001;
		@SuppressWarnings("unused")
		private static int attr7f0c0056 = 0x7f0c0056;
		@SuppressWarnings("unused")
		private static int attr7f0c0034 = 0x7f0c0034;
		@SuppressWarnings("unused")
		private static int attr7f0c0035 = 0x7f0c0035;
		@SuppressWarnings("unused")
		private static int attr7f0c0051 = 0x7f0c0051;
		@SuppressWarnings("unused")
		private static int attr7f0c004a = 0x7f0c004a;
		@SuppressWarnings("unused")
		private static int attr7f0c005e = 0x7f0c005e;
		@SuppressWarnings("unused")
		private static int attr7f0c002b = 0x7f0c002b;
		@SuppressWarnings("unused")
		private static int attr7f0c0030 = 0x7f0c0030;
		@SuppressWarnings("unused")
		private static int attr7f0c0032 = 0x7f0c0032;
		@SuppressWarnings("unused")
		private static int attr7f0c0031 = 0x7f0c0031;
		@SuppressWarnings("unused")
		private static int attr7f0c002c = 0x7f0c002c;
		@SuppressWarnings("unused")
		private static int attr7f0c0058 = 0x7f0c0058;
		@SuppressWarnings("unused")
		private static int attr7f0c0060 = 0x7f0c0060;
		@SuppressWarnings("unused")
		private static int attr7f0c0023 = 0x7f0c0023;
		@SuppressWarnings("unused")
		private static int attr7f0c0020 = 0x7f0c0020;
		@SuppressWarnings("unused")
		private static int attr7f0c0026 = 0x7f0c0026;
		@SuppressWarnings("unused")
		private static int attr7f0c001f = 0x7f0c001f;
		@SuppressWarnings("unused")
		private static int attr7f0c0024 = 0x7f0c0024;
		@SuppressWarnings("unused")
		private static int attr7f0c0025 = 0x7f0c0025;
		@SuppressWarnings("unused")
		private static int attr7f0c0021 = 0x7f0c0021;
		@SuppressWarnings("unused")
		private static int attr7f0c0022 = 0x7f0c0022;
		@SuppressWarnings("unused")
		private static int attr7f0c0008 = 0x7f0c0008;
		@SuppressWarnings("unused")
		private static int attr7f0c0009 = 0x7f0c0009;
		@SuppressWarnings("unused")
		private static int attr7f0c001e = 0x7f0c001e;
		@SuppressWarnings("unused")
		private static int attr7f0c0037 = 0x7f0c0037;
		@SuppressWarnings("unused")
		private static int attr7f0c0014 = 0x7f0c0014;
		@SuppressWarnings("unused")
		private static int attr7f0c0010 = 0x7f0c0010;
		@SuppressWarnings("unused")
		private static int attr7f0c0019 = 0x7f0c0019;
		@SuppressWarnings("unused")
		private static int attr7f0c004b = 0x7f0c004b;
		@SuppressWarnings("unused")
		private static int attr7f0c0049 = 0x7f0c0049;
		@SuppressWarnings("unused")
		private static int attr7f0c004f = 0x7f0c004f;
		@SuppressWarnings("unused")
		private static int attr7f0c004d = 0x7f0c004d;
		@SuppressWarnings("unused")
		private static int attr7f0c004e = 0x7f0c004e;
		@SuppressWarnings("unused")
		private static int attr7f0c004c = 0x7f0c004c;
		@SuppressWarnings("unused")
		private static int attr7f0c0052 = 0x7f0c0052;
		@SuppressWarnings("unused")
		private static int attr7f0c0053 = 0x7f0c0053;
		@SuppressWarnings("unused")
		private static int attr7f0c0054 = 0x7f0c0054;
		@SuppressWarnings("unused")
		private static int attr7f0c0055 = 0x7f0c0055;
		@SuppressWarnings("unused")
		private static int attr7f0c005a = 0x7f0c005a;
		@SuppressWarnings("unused")
		private static int attr7f0c0050 = 0x7f0c0050;
		@SuppressWarnings("unused")
		private static int attr7f0c0062 = 0x7f0c0062;
		@SuppressWarnings("unused")
		private static int attr7f0c0015 = 0x7f0c0015;
		@SuppressWarnings("unused")
		private static int attr7f0c005f = 0x7f0c005f;
		@SuppressWarnings("unused")
		private static int attr7f0c005b = 0x7f0c005b;
		@SuppressWarnings("unused")
		private static int attr7f0c0003 = 0x7f0c0003;
		@SuppressWarnings("unused")
		private static int attr7f0c0002 = 0x7f0c0002;
		@SuppressWarnings("unused")
		private static int attr7f0c0006 = 0x7f0c0006;
		@SuppressWarnings("unused")
		private static int attr7f0c0007 = 0x7f0c0007;
		@SuppressWarnings("unused")
		private static int attr7f0c0004 = 0x7f0c0004;
		@SuppressWarnings("unused")
		private static int attr7f0c0005 = 0x7f0c0005;
		@SuppressWarnings("unused")
		private static int attr7f0c002d = 0x7f0c002d;
		@SuppressWarnings("unused")
		private static int attr7f0c002f = 0x7f0c002f;
		@SuppressWarnings("unused")
		private static int attr7f0c002a = 0x7f0c002a;
		@SuppressWarnings("unused")
		private static int attr7f0c002e = 0x7f0c002e;
		@SuppressWarnings("unused")
		private static int attr7f0c0036 = 0x7f0c0036;
		@SuppressWarnings("unused")
		private static int attr7f0c001c = 0x7f0c001c;
		@SuppressWarnings("unused")
		private static int attr7f0c001b = 0x7f0c001b;
		@SuppressWarnings("unused")
		private static int attr7f0c001a = 0x7f0c001a;
		@SuppressWarnings("unused")
		private static int attr7f0c0045 = 0x7f0c0045;
		@SuppressWarnings("unused")
		private static int attr7f0c005d = 0x7f0c005d;
		@SuppressWarnings("unused")
		private static int attr7f0c000a = 0x7f0c000a;
		@SuppressWarnings("unused")
		private static int attr7f0c0047 = 0x7f0c0047;
		@SuppressWarnings("unused")
		private static int attr7f0c000b = 0x7f0c000b;
		@SuppressWarnings("unused")
		private static int attr7f0c000c = 0x7f0c000c;
		@SuppressWarnings("unused")
		private static int attr7f0c0043 = 0x7f0c0043;
		@SuppressWarnings("unused")
		private static int attr7f0c0041 = 0x7f0c0041;
		@SuppressWarnings("unused")
		private static int attr7f0c0057 = 0x7f0c0057;
		@SuppressWarnings("unused")
		private static int attr7f0c003d = 0x7f0c003d;
		@SuppressWarnings("unused")
		private static int attr7f0c0029 = 0x7f0c0029;
		@SuppressWarnings("unused")
		private static int attr7f0c005c = 0x7f0c005c;
		@SuppressWarnings("unused")
		private static int attr7f0c003f = 0x7f0c003f;
		@SuppressWarnings("unused")
		private static int attr7f0c0059 = 0x7f0c0059;
		@SuppressWarnings("unused")
		private static int attr7f0c003b = 0x7f0c003b;
		@SuppressWarnings("unused")
		private static int attr7f0c0028 = 0x7f0c0028;
		/**
		 * The lowest value in this holder, 0x7f0c0000, declared among the last few fields.
		 */
		@SuppressWarnings("unused")
		private static int attr7f0c0000 = 0x7f0c0000;
		@SuppressWarnings("unused")
		private static int attr7f0c0027 = 0x7f0c0027;
		@SuppressWarnings("unused")
		private static int attr7f0c001d = 0x7f0c001d;
		@SuppressWarnings("unused")
		private static int attr7f0c0016 = 0x7f0c0016;
		@SuppressWarnings("unused")
		private static int attr7f0c0018 = 0x7f0c0018;
	}

}
