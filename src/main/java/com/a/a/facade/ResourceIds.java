/*
 * Holds integer values as static fields, grouped into nested classes named after kinds of values,
 * with no methods or logic. Each group's values lie in its own range, and no two ranges overlap:
 * for example Image spans 2130837504 to 2130837590 while Layout spans 2130903040 to 2130903061.
 * Fields are static but not final, so they are assigned when their own nested class is first used
 * and can be reassigned later. Public fields can be read from any class, while private ones are
 * visible only inside ResourceIds.
 */
package com.a.a.facade;

/**
 * Every member is a static nested class, so none needs a ResourceIds instance. Each nested class
 * sets its fields independently, when one of its members is first read or written.
 */
public final class ResourceIds {
	
	/**
	 * Its single field is private, so no class outside ResourceIds can read it by name.
	 */
	public final static class Anim {
		private static int res_7f050000 = 2131034112;
		
	}
	
	/**
	 * Three private values from 2131361792 to 2131361794, declared from highest to lowest. The
	 * order has no effect, because each initializer is a literal and none reads another field.
	 */
	public final static class Bool {
		private static int res_7f0a0002 = 2131361794;
		private static int res_7f0a0001 = 2131361793;
		private static int res_7f0a0000 = 2131361792;
	}
	
	/**
	 * Twelve private values that rise by one per line, from 2131099648 to 2131099659, in the order
	 * they are declared.
	 */
	public final static class Color {
		private static int res_7f060000 = 2131099648;
		private static int res_7f060001 = 2131099649;
		private static int res_7f060002 = 2131099650;
		private static int res_7f060003 = 2131099651;
		private static int res_7f060004 = 2131099652;
		private static int res_7f060005 = 2131099653;
		private static int res_7f060006 = 2131099654;
		private static int res_7f060007 = 2131099655;
		private static int res_7f060008 = 2131099656;
		private static int res_7f060009 = 2131099657;
		private static int res_7f06000a = 2131099658;
		private static int res_7f06000b = 2131099659;
	}
	
	/**
	 * Eighteen private values that cover every integer from 2131165184 to 2131165201 exactly once,
	 * though not in declaration order. Any new entry given a value inside that span would
	 * duplicate an existing one.
	 */
	public final static class Dimen {
		private static int res_7f070002 = 2131165186;
		/**
		 * Holds the largest Dimen value, 2131165201. The smallest, 2131165184, is held by
		 * res_7f070000 further down.
		 */
		private static int res_7f070011 = 2131165201;
		private static int res_7f07000e = 2131165198;
		private static int res_7f07000d = 2131165197;
		private static int res_7f07000f = 2131165199;
		private static int res_7f070010 = 2131165200;
		private static int res_7f07000c = 2131165196;
		private static int res_7f070009 = 2131165193;
		private static int res_7f070005 = 2131165189;
		private static int res_7f07000a = 2131165194;
		private static int res_7f070003 = 2131165187;
		private static int res_7f070004 = 2131165188;
		private static int res_7f070007 = 2131165191;
		private static int res_7f070008 = 2131165192;
		private static int res_7f070006 = 2131165190;
		private static int res_7f070000 = 2131165184;
		private static int res_7f07000b = 2131165195;
		private static int res_7f070001 = 2131165185;
	}

	/**
	 * Mixes public and private fields whose values lie between 2131230720 and 2131230860.
	 * Switching a field between private and public changes only who can read it, never its value.
	 */
	public final static class Drawable2 {
		private static int res_7f08004b = 2131230795;
		private static int res_7f08007d = 2131230845;
		private static int res_7f080076 = 2131230838;
		private static int res_7f080055 = 2131230805;
		private static int res_7f080088 = 2131230856;
		private static int res_7f080089 = 2131230857;
		private static int res_7f08005d = 2131230813;
		private static int res_7f08002a = 2131230762;
		private static int res_7f08003a = 2131230778;
		private static int res_7f080031 = 2131230769;
		private static int res_7f080067 = 2131230823;
		private static int res_7f080075 = 2131230837;
		private static int res_7f080052 = 2131230802;
		private static int res_7f08005a = 2131230810;
		private static int res_7f080084 = 2131230852;
		private static int res_7f080085 = 2131230853;
		private static int res_7f080087 = 2131230855;
		private static int res_7f080086 = 2131230854;
		private static int res_7f08004d = 2131230797;
		private static int res_7f080082 = 2131230850;
		private static int res_7f080080 = 2131230848;
		private static int res_7f08007f = 2131230847;
		private static int res_7f080081 = 2131230849;
		private static int res_7f08007a = 2131230842;
		private static int res_7f08007b = 2131230843;
		private static int res_7f08004c = 2131230796;
		private static int res_7f080079 = 2131230841;
		private static int res_7f080077 = 2131230839;
		private static int res_7f080051 = 2131230801;
		private static int res_7f080059 = 2131230809;
		private static int res_7f080044 = 2131230788;
		private static int res_7f08007c = 2131230844;
		private static int res_7f08006f = 2131230831;
		private static int res_7f080071 = 2131230833;
		private static int res_7f08006c = 2131230828;
		private static int res_7f080070 = 2131230832;
		private static int res_7f08006d = 2131230829;
		private static int res_7f080072 = 2131230834;
		private static int res_7f080074 = 2131230836;
		private static int res_7f080073 = 2131230835;
		private static int res_7f08006e = 2131230830;
		private static int res_7f08004a = 2131230794;
		private static int res_7f08002b = 2131230763;
		private static int res_7f080049 = 2131230793;
		private static int res_7f08003e = 2131230782;
		private static int res_7f080033 = 2131230771;
		private static int res_7f08005e = 2131230814;
		private static int res_7f080035 = 2131230773;
		private static int res_7f080034 = 2131230772;
		private static int res_7f08005f = 2131230815;
		private static int res_7f080066 = 2131230822;
		private static int res_7f080032 = 2131230770;
		private static int res_7f08002c = 2131230764;
		private static int res_7f080047 = 2131230791;
		private static int res_7f08003b = 2131230779;
		private static int res_7f08008c = 2131230860;
		private static int res_7f08007e = 2131230846;
		private static int res_7f080068 = 2131230824;
		/**
		 * Public fields here are plain static ints, not compile-time constants. Other classes
		 * therefore read them at run time and cannot use them as switch case labels.
		 */
		public static int res_7f080008 = 2131230728;
		public static int res_7f080007 = 2131230727;
		public static int res_7f080016 = 2131230742;
		public static int res_7f080023 = 2131230755;
		public static int res_7f080018 = 2131230744;
		public static int res_7f080012 = 2131230738;
		private static int res_7f080014 = 2131230740;
		public static int res_7f080020 = 2131230752;
		public static int res_7f08000e = 2131230734;
		public static int res_7f08001a = 2131230746;
		private static int res_7f080025 = 2131230757;
		public static int res_7f080019 = 2131230745;
		private static int res_7f080022 = 2131230754;
		public static int res_7f080002 = 2131230722;
		public static int res_7f080013 = 2131230739;
		private static int res_7f08001c = 2131230748;
		/**
		 * Holds the smallest Drawable2 value, 2131230720, exactly one below imagePickFailed.
		 */
		public static int achievement_unlocked = 2131230720;
		private static int res_7f08000a = 2131230730;
		public static int res_7f080029 = 2131230761;
		public static int res_7f080003 = 2131230723;
		public static int res_7f08000f = 2131230735;
		public static int res_7f080015 = 2131230741;
		public static int res_7f080021 = 2131230753;
		public static int res_7f08000c = 2131230732;
		public static int res_7f08001e = 2131230750;
		public static int res_7f080006 = 2131230726;
		public static int res_7f080026 = 2131230758;
		public static int res_7f080027 = 2131230759;
		public static int res_7f080011 = 2131230737;
		public static int res_7f08001f = 2131230751;
		public static int res_7f08000b = 2131230731;
		public static int res_7f080009 = 2131230729;
		public static int res_7f080028 = 2131230760;
		public static int res_7f08000d = 2131230733;
		/**
		 * Holds 2131230721, the value right after achievement_unlocked. The numbered fields start
		 * at 2131230722 with res_7f080002.
		 */
		public static int imagePickFailed = 2131230721;
		public static int res_7f08001b = 2131230747;
		private static int res_7f080024 = 2131230756;
		public static int res_7f08001d = 2131230749;
		public static int res_7f080017 = 2131230743;
		public static int res_7f080004 = 2131230724;
		public static int res_7f080005 = 2131230725;
		public static int res_7f080010 = 2131230736;
		private static int res_7f08003d = 2131230781;
		private static int res_7f080048 = 2131230792;
		private static int res_7f080083 = 2131230851;
		private static int res_7f08002e = 2131230766;
		private static int res_7f08002f = 2131230767;
		private static int res_7f08002d = 2131230765;
		private static int res_7f080042 = 2131230786;
		private static int res_7f080078 = 2131230840;
		private static int res_7f08008a = 2131230858;
		private static int res_7f080065 = 2131230821;
		private static int res_7f080040 = 2131230784;
		private static int res_7f080045 = 2131230789;
		private static int res_7f080064 = 2131230820;
		private static int res_7f080061 = 2131230817;
		private static int res_7f080062 = 2131230818;
		private static int res_7f080063 = 2131230819;
		private static int res_7f08008b = 2131230859;
		private static int res_7f080050 = 2131230800;
		private static int res_7f080058 = 2131230808;
		private static int res_7f080038 = 2131230776;
		private static int res_7f080039 = 2131230777;
		private static int res_7f080037 = 2131230775;
		private static int res_7f080046 = 2131230790;
		private static int res_7f080069 = 2131230825;
		private static int res_7f08006b = 2131230827;
		private static int res_7f08006a = 2131230826;
		private static int res_7f08004e = 2131230798;
		private static int res_7f080056 = 2131230806;
		private static int res_7f080030 = 2131230768;
		private static int res_7f08003c = 2131230780;
		private static int res_7f080053 = 2131230803;
		private static int res_7f080054 = 2131230804;
		private static int res_7f08005c = 2131230812;
		private static int res_7f08005b = 2131230811;
		private static int res_7f080036 = 2131230774;
		private static int res_7f08003f = 2131230783;
		private static int res_7f080043 = 2131230787;
		private static int res_7f080041 = 2131230785;
		private static int res_7f08004f = 2131230799;
		private static int res_7f080057 = 2131230807;
		/**
		 * Values in Drawable2 follow no numeric order, so checking whether a number is already
		 * taken means scanning the whole class, not just its end.
		 */
		private static int res_7f080060 = 2131230816;
	}

	/**
	 * Declares no members and so supplies no values. Being static, it can be referred to without a
	 * ResourceIds instance.
	 */
	public final static class Empty {
	}

	/**
	 * Holds one public value, 2131427328, which other code reads as ResourceIds.Id.res_7f0b0000.
	 */
	public final static class Id {
		public static int res_7f0b0000 = 2131427328;
	}

	/**
	 * Eighty-seven fields rise by exactly one per line from 2130837504 to 2130837590, so each
	 * value is 2130837504 plus the field's position counted from zero. For example, res_7f02003c
	 * sits at position 60 and holds 2130837564.
	 */
	public final static class Image {
		private static int res_7f020000 = 2130837504;
		private static int res_7f020001 = 2130837505;
		private static int res_7f020002 = 2130837506;
		private static int res_7f020003 = 2130837507;
		private static int res_7f020004 = 2130837508;
		private static int res_7f020005 = 2130837509;
		private static int res_7f020006 = 2130837510;
		private static int res_7f020007 = 2130837511;
		private static int res_7f020008 = 2130837512;
		private static int res_7f020009 = 2130837513;
		private static int res_7f02000a = 2130837514;
		private static int res_7f02000b = 2130837515;
		private static int res_7f02000c = 2130837516;
		private static int res_7f02000d = 2130837517;
		private static int res_7f02000e = 2130837518;
		private static int res_7f02000f = 2130837519;
		private static int res_7f020010 = 2130837520;
		private static int res_7f020011 = 2130837521;
		private static int res_7f020012 = 2130837522;
		private static int res_7f020013 = 2130837523;
		private static int res_7f020014 = 2130837524;
		private static int res_7f020015 = 2130837525;
		private static int res_7f020016 = 2130837526;
		private static int res_7f020017 = 2130837527;
		private static int res_7f020018 = 2130837528;
		private static int res_7f020019 = 2130837529;
		private static int res_7f02001a = 2130837530;
		private static int res_7f02001b = 2130837531;
		private static int res_7f02001c = 2130837532;
		private static int res_7f02001d = 2130837533;
		private static int res_7f02001e = 2130837534;
		private static int res_7f02001f = 2130837535;
		private static int res_7f020020 = 2130837536;
		private static int res_7f020021 = 2130837537;
		private static int res_7f020022 = 2130837538;
		private static int res_7f020023 = 2130837539;
		private static int res_7f020024 = 2130837540;
		private static int res_7f020025 = 2130837541;
		private static int res_7f020026 = 2130837542;
		private static int res_7f020027 = 2130837543;
		private static int res_7f020028 = 2130837544;
		private static int res_7f020029 = 2130837545;
		private static int res_7f02002a = 2130837546;
		private static int res_7f02002b = 2130837547;
		private static int res_7f02002c = 2130837548;
		private static int res_7f02002d = 2130837549;
		private static int res_7f02002e = 2130837550;
		private static int res_7f02002f = 2130837551;
		private static int res_7f020030 = 2130837552;
		private static int res_7f020031 = 2130837553;
		private static int res_7f020032 = 2130837554;
		private static int res_7f020033 = 2130837555;
		private static int res_7f020034 = 2130837556;
		private static int res_7f020035 = 2130837557;
		private static int res_7f020036 = 2130837558;
		private static int res_7f020037 = 2130837559;
		private static int res_7f020038 = 2130837560;
		private static int res_7f020039 = 2130837561;
		private static int res_7f02003a = 2130837562;
		private static int res_7f02003b = 2130837563;
		/**
		 * The only public field in Image; every other Image entry can be read only inside
		 * ResourceIds.
		 */
		public static int res_7f02003c = 2130837564;
		private static int res_7f02003d = 2130837565;
		private static int res_7f02003e = 2130837566;
		private static int res_7f02003f = 2130837567;
		private static int res_7f020040 = 2130837568;
		private static int res_7f020041 = 2130837569;
		private static int res_7f020042 = 2130837570;
		private static int res_7f020043 = 2130837571;
		private static int res_7f020044 = 2130837572;
		private static int res_7f020045 = 2130837573;
		private static int res_7f020046 = 2130837574;
		private static int res_7f020047 = 2130837575;
		private static int res_7f020048 = 2130837576;
		private static int res_7f020049 = 2130837577;
		private static int res_7f02004a = 2130837578;
		private static int res_7f02004b = 2130837579;
		private static int res_7f02004c = 2130837580;
		private static int res_7f02004d = 2130837581;
		private static int res_7f02004e = 2130837582;
		private static int res_7f02004f = 2130837583;
		private static int res_7f020050 = 2130837584;
		private static int res_7f020051 = 2130837585;
		private static int res_7f020052 = 2130837586;
		private static int res_7f020053 = 2130837587;
		private static int res_7f020054 = 2130837588;
		private static int res_7f020055 = 2130837589;
		private static int res_7f020056 = 2130837590;
	}
	/**
	 * Because this class is named Integer, it shadows java.lang.Integer everywhere inside
	 * ResourceIds, and code there that means the standard wrapper must write java.lang.Integer in
	 * full. Its six private values run from 2130968576 to 2130968581.
	 */
	public final static class Integer {
		private static int res_7f040000 = 2130968576;
		private static int res_7f040001 = 2130968577;
		private static int res_7f040002 = 2130968578;
		private static int res_7f040003 = 2130968579;
		private static int res_7f040004 = 2130968580;
		private static int res_7f040005 = 2130968581;
	}

	/**
	 * Twenty-two values rise by one from 2130903040 to 2130903061. The six public fields form the
	 * unbroken run from 2130903052 to 2130903057, between two blocks of private fields.
	 */
	public final static class Layout {
		private static int res_7f030000 = 2130903040;
		private static int res_7f030001 = 2130903041;
		private static int res_7f030002 = 2130903042;
		private static int res_7f030003 = 2130903043;
		private static int res_7f030004 = 2130903044;
		private static int res_7f030005 = 2130903045;
		private static int res_7f030006 = 2130903046;
		private static int res_7f030007 = 2130903047;
		private static int res_7f030008 = 2130903048;
		private static int res_7f030009 = 2130903049;
		private static int res_7f03000a = 2130903050;
		private static int res_7f03000b = 2130903051;
		/**
		 * Being public and not final, this field can be assigned by any class, and later readers
		 * in the same class loader see the new number. Nothing here synchronizes such writes
		 * across threads.
		 */
		public static int achievement_notice = 2130903052;
		public static int simple_notice = 2130903053;
		public static int two_line_notice = 2130903054;
		/**
		 * These three fields close the public run with 2130903055, 2130903056 and 2130903057; the
		 * four fields after them are private again.
		 */
		public static int res_7f03000f = 2130903055;
		public static int res_7f030010 = 2130903056;
		public static int res_7f030011 = 2130903057;
		private static int res_7f030012 = 2130903058;
		private static int res_7f030013 = 2130903059;
		private static int res_7f030014 = 2130903060;
		private static int res_7f030015 = 2130903061;
	}
	/**
	 * Holds one public value, 2131296256.
	 */
	public final static class Style {
		public static int res_7f090000 = 2131296256;
	}
	
	/**
	 * A hundred fields with values between 2131492864 and 2131492963. Every field with a word name
	 * falls in the short run from 2131492938 to 2131492947.
	 */
	public final static class StringRes {
		private static int res_7f0c005e = 2131492958;
		private static int res_7f0c0036 = 2131492918;
		private static int res_7f0c001c = 2131492892;
		private static int res_7f0c001b = 2131492891;
		private static int res_7f0c001a = 2131492890;
		private static int res_7f0c0045 = 2131492933;
		private static int res_7f0c005d = 2131492957;
		private static int res_7f0c000a = 2131492874;
		private static int res_7f0c0047 = 2131492935;
		private static int res_7f0c000b = 2131492875;
		private static int res_7f0c000c = 2131492876;
		private static int res_7f0c0043 = 2131492931;
		private static int res_7f0c0041 = 2131492929;
		private static int res_7f0c0057 = 2131492951;
		private static int res_7f0c003d = 2131492925;
		private static int res_7f0c0029 = 2131492905;
		private static int res_7f0c005c = 2131492956;
		private static int res_7f0c003f = 2131492927;
		private static int res_7f0c0059 = 2131492953;
		private static int res_7f0c003b = 2131492923;
		private static int res_7f0c0028 = 2131492904;
		private static int res_7f0c0000 = 2131492864;
		private static int res_7f0c0027 = 2131492903;
		private static int res_7f0c001d = 2131492893;
		private static int res_7f0c0016 = 2131492886;
		private static int res_7f0c0018 = 2131492888;
		private static int res_7f0c0017 = 2131492887;
		/**
		 * Holds 2131492963, the largest StringRes value; res_7f0c0000 holds the smallest,
		 * 2131492864.
		 */
		public static int res_7f0c0063 = 2131492963;
		private static int res_7f0c0048 = 2131492936;
		private static int res_7f0c000f = 2131492879;
		private static int res_7f0c000d = 2131492877;
		private static int res_7f0c000e = 2131492878;
		private static int res_7f0c0011 = 2131492881;
		private static int res_7f0c0013 = 2131492883;
		private static int res_7f0c0012 = 2131492882;
		private static int res_7f0c0033 = 2131492915;
		private static int res_7f0c0044 = 2131492932;
		private static int res_7f0c0046 = 2131492934;
		private static int res_7f0c0042 = 2131492930;
		private static int res_7f0c0040 = 2131492928;
		private static int res_7f0c003c = 2131492924;
		private static int res_7f0c003e = 2131492926;
		private static int res_7f0c003a = 2131492922;
		public static int res_7f0c0061 = 2131492961;
		private static int res_7f0c0038 = 2131492920;
		private static int res_7f0c0039 = 2131492921;
		private static int res_7f0c0001 = 2131492865;
		private static int res_7f0c0056 = 2131492950;
		private static int res_7f0c0034 = 2131492916;
		private static int res_7f0c0035 = 2131492917;
		/**
		 * Within the word-named run the values go notice_text 2131492938, notice_icon 2131492940,
		 * notice_first_line 2131492941, notice_second_line 2131492942, achievement_title
		 * 2131492943, achievement_icon 2131492944, achievement_score_icon 2131492945,
		 * achievement_score_text 2131492946 and achievement_progress_icon 2131492947. The private
		 * res_7f0c004b takes 2131492939, between the first two.
		 */
		public static int achievement_score_icon = 2131492945;
		public static int notice_text = 2131492938;
		private static int res_7f0c004b = 2131492939;
		private static int res_7f0c0049 = 2131492937;
		public static int achievement_title = 2131492943;
		public static int notice_first_line = 2131492941;
		public static int notice_second_line = 2131492942;
		public static int notice_icon = 2131492940;
		public static int achievement_score_text = 2131492946;
		public static int achievement_progress_icon = 2131492947;
		public static int res_7f0c0054 = 2131492948;
		public static int res_7f0c0055 = 2131492949;
		private static int res_7f0c005a = 2131492954;
		public static int achievement_icon = 2131492944;
		public static int res_7f0c0062 = 2131492962;
		private static int res_7f0c0015 = 2131492885;
		private static int res_7f0c005f = 2131492959;
		private static int res_7f0c005b = 2131492955;
		private static int res_7f0c0003 = 2131492867;
		private static int res_7f0c0002 = 2131492866;
		private static int res_7f0c0006 = 2131492870;
		private static int res_7f0c0007 = 2131492871;
		private static int res_7f0c0004 = 2131492868;
		private static int res_7f0c0005 = 2131492869;
		private static int res_7f0c002d = 2131492909;
		private static int res_7f0c002f = 2131492911;
		private static int res_7f0c002a = 2131492906;
		private static int res_7f0c002e = 2131492910;
		private static int res_7f0c002b = 2131492907;
		private static int res_7f0c0030 = 2131492912;
		private static int res_7f0c0032 = 2131492914;
		private static int res_7f0c0031 = 2131492913;
		private static int res_7f0c002c = 2131492908;
		private static int res_7f0c0058 = 2131492952;
		private static int res_7f0c0060 = 2131492960;
		private static int res_7f0c0023 = 2131492899;
		private static int res_7f0c0020 = 2131492896;
		private static int res_7f0c0026 = 2131492902;
		private static int res_7f0c001f = 2131492895;
		private static int res_7f0c0024 = 2131492900;
		private static int res_7f0c0025 = 2131492901;
		private static int res_7f0c0021 = 2131492897;
		private static int res_7f0c0022 = 2131492898;
		private static int res_7f0c0008 = 2131492872;
		private static int res_7f0c0009 = 2131492873;
		private static int res_7f0c001e = 2131492894;
		private static int res_7f0c0037 = 2131492919;
		private static int res_7f0c0014 = 2131492884;
		private static int res_7f0c0010 = 2131492880;
		/**
		 * StringRes is not declared in value order, so finding a given number means searching the
		 * whole class.
		 */
		public static int res_7f0c0019 = 2131492889;
	}

	
}
