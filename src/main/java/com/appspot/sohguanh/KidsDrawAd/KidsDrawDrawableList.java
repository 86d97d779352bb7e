/*
 * Builds, at construction, a fixed array of sticker items for one of two packs, each item pairing
 * a drawable resource with a display label and an index equal to its own slot. The constructor
 * picks the pack from its int argument, sizes the array from the matching count field, then calls
 * the one filler method that writes every slot in ascending order. getStickerWidgetDrawableList
 * hands that same array to callers. The array and the context are public fields, and each count
 * field must match the number of slots its filler writes: too small and the filler throws
 * ArrayIndexOutOfBoundsException, too large and trailing slots stay null.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.content.Context;

/**
 * Holds one sticker pack as an array whose slot number, item index argument and insertion order
 * all agree, so a caller can use an item's position in the returned array as its identifier. The
 * pack is fixed at construction, because the array is sized and filled only in the constructor.
 * Showing the other pack means building a second instance, which loads all of that pack's
 * drawables again.
 */
public class KidsDrawDrawableList
{
	//local member
	public Context m_context;
	/**
	 * Null until the constructor picks a pack, and it stays null if pack is neither 1 nor 2. Its
	 * length is 104 for pack 1 and 132 for pack 2. It is public and mutable, so any holder of this
	 * object can reassign it or replace single slots.
	 */
	public KidsDrawDrawableItem[] m_stickerWidgetList;
	
	//constants
	
	public int NUM_OF_SEAL = 104; 
	/**
	 * Slot counts for pack 1 (NUM_OF_SEAL, above) and pack 2 (this field). Java runs instance
	 * field initializers before the constructor body, so both hold their values when the
	 * constructor sizes the array. Each must equal the highest slot its filler writes plus one:
	 * pack 2's filler writes 0..131, hence 132, and pack 1's writes 0..103, hence 104. Changing
	 * either field after construction has no effect on the array already built.
	 */
	public int NUM_OF_SEAL_2 = 132;
	
	/**
	 * context must be non-null, because the fillers call getResources() on it once for every item.
	 * pack selects the set: 1 and 2 each build an array. Any other value, including 0 or a
	 * negative number, returns with m_stickerWidgetList still null. All 104 or 132 drawables are
	 * loaded here, eagerly and on the calling thread, before the constructor returns.
	 */
	public KidsDrawDrawableList(Context context, int pack)
	{
		// Stored before either filler runs, because both fillers read the context through this
		// field rather than through the parameter.
		m_context = context;
		
		// Only the exact values 1 and 2 match. There is no final else branch, so an unmatched
		// value leaves the object with a null array and no error.
		if(pack==1)
		{
			// Allocation must come before the filler call, which writes into this array. A freshly
			// allocated array holds null in every slot until the filler assigns it.
			m_stickerWidgetList = new KidsDrawDrawableItem[NUM_OF_SEAL];
			
			//now start initializing the list of Items
			this.initStickerWidgetItemSeries1();
			
		}
		else if(pack==2)
		{
			// Pack 2 gets its own, larger array of 132 slots. One instance only ever holds one
			// pack.
			m_stickerWidgetList = new KidsDrawDrawableItem[NUM_OF_SEAL_2];
			
			//now start initializing the list of Items
			this.initStickerWidgetItemSeries2();
			
		}	
	}	
	
	
	/**
	 * Fills all 132 slots of pack 2, 0 through 131, in ascending order with no gaps, and assumes
	 * the array was allocated with NUM_OF_SEAL_2 slots. Every item gets a drawable, a label and
	 * the same number as its slot. The slots fall into ten consecutive groups by resource prefix,
	 * sized 14, 7, 24, 13, 8, 15, 10, 14, 15 and 12, which add up to 132. Adding an item at the
	 * end means writing slot 132 and raising NUM_OF_SEAL_2 to 133.
	 */
	private void initStickerWidgetItemSeries2()
	{
		
		//Lets populate the stickerWidget by creating them one at a time
		m_stickerWidgetList[0] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_1),"i_1",0);
		// Slots 0 to 13 hold the i_ group. The label here is the resource name itself, and the
		// trailing int is the slot number, one less than the suffix: for example, i_2 goes to slot
		// 1 with index 1.
		m_stickerWidgetList[1] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_2),"i_2",1);
		m_stickerWidgetList[2] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_3),"i_3",2);
		m_stickerWidgetList[3] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_4),"i_4",3);
		m_stickerWidgetList[4] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_5),"i_5",4);
		m_stickerWidgetList[5] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_6),"i_6",5);
		m_stickerWidgetList[6] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_7),"i_7",6);
		m_stickerWidgetList[7] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_8),"i_8",7);
		m_stickerWidgetList[8] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_9),"i_9",8);
		m_stickerWidgetList[9] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_10),"i_10",9);
		m_stickerWidgetList[10] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_11),"i_11",10);
		m_stickerWidgetList[11] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_12),"i_12",11);
		m_stickerWidgetList[12] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_13),"i_13",12);
		m_stickerWidgetList[13] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.i_14),"i_14",13);
		
		// The j_ group takes slots 14 to 20, so j_N lands in slot N + 13: j_1 is slot 14 and j_7
		// is slot 20.
		m_stickerWidgetList[14] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.j_1),"j_1",14);
		m_stickerWidgetList[15] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.j_2),"j_2",15);
		m_stickerWidgetList[16] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.j_3),"j_3",16);
		m_stickerWidgetList[17] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.j_4),"j_4",17);
		m_stickerWidgetList[18] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.j_5),"j_5",18);
		m_stickerWidgetList[19] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.j_6),"j_6",19);
		m_stickerWidgetList[20] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.j_7),"j_7",20);
		
		// The k_ group uses three-digit suffixes, 001 to 024, in slots 21 to 44. k_NNN lands in
		// slot NNN + 20, so k_024 is slot 44. The label again repeats the resource name.
		m_stickerWidgetList[21] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_001),"k_001",21);
		m_stickerWidgetList[22] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_002),"k_002",22);
		m_stickerWidgetList[23] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_003),"k_003",23);
		m_stickerWidgetList[24] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_004),"k_004",24);
		m_stickerWidgetList[25] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_005),"k_005",25);
		m_stickerWidgetList[26] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_006),"k_006",26);
		m_stickerWidgetList[27] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_007),"k_007",27);
		m_stickerWidgetList[28] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_008),"k_008",28);
		m_stickerWidgetList[29] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_009),"k_009",29);
		m_stickerWidgetList[30] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_010),"k_010",30);
		m_stickerWidgetList[31] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_011),"k_011",31);
		m_stickerWidgetList[32] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_012),"k_012",32);
		m_stickerWidgetList[33] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_013),"k_013",33);
		m_stickerWidgetList[34] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_014),"k_014",34);
		m_stickerWidgetList[35] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_015),"k_015",35);
		m_stickerWidgetList[36] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_016),"k_016",36);
		m_stickerWidgetList[37] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_017),"k_017",37);
		m_stickerWidgetList[38] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_018),"k_018",38);
		m_stickerWidgetList[39] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_019),"k_019",39);
		m_stickerWidgetList[40] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_020),"k_020",40);
		m_stickerWidgetList[41] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_021),"k_021",41);
		m_stickerWidgetList[42] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_022),"k_022",42);
		m_stickerWidgetList[43] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_023),"k_023",43);
		m_stickerWidgetList[44] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.k_024),"k_024",44);
		
		// The l_ group, l_1 to l_13, fills slots 45 to 57, with l_N in slot N + 44.
		m_stickerWidgetList[45] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_1),"l_1",45);
		m_stickerWidgetList[46] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_2),"l_2",46);
		m_stickerWidgetList[47] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_3),"l_3",47);
		m_stickerWidgetList[48] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_4),"l_4",48);
		m_stickerWidgetList[49] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_5),"l_5",49);
		m_stickerWidgetList[50] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_6),"l_6",50);
		m_stickerWidgetList[51] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_7),"l_7",51);
		m_stickerWidgetList[52] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_8),"l_8",52);
		m_stickerWidgetList[53] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_9),"l_9",53);
		m_stickerWidgetList[54] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_10),"l_10",54);
		m_stickerWidgetList[55] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_11),"l_11",55);
		m_stickerWidgetList[56] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_12),"l_12",56);
		m_stickerWidgetList[57] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l_13),"l_13",57);
		
		// The l2_ group is a separate set of eight resources that follows l_13. It occupies slots
		// 58 to 65, so l2_1 is slot 58 and l2_8 is slot 65.
		m_stickerWidgetList[58] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l2_1),"l2_1",58);
		m_stickerWidgetList[59] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l2_2),"l2_2",59);
		m_stickerWidgetList[60] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l2_3),"l2_3",60);
		m_stickerWidgetList[61] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l2_4),"l2_4",61);
		m_stickerWidgetList[62] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l2_5),"l2_5",62);
		m_stickerWidgetList[63] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l2_6),"l2_6",63);
		m_stickerWidgetList[64] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l2_7),"l2_7",64);
		m_stickerWidgetList[65] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.l2_8),"l2_8",65);
		
		// Fifteen m1_d resources fill slots 66 to 80. m1_dN sits at slot N + 65, so m1_d1 is slot
		// 66 and m1_d15 is slot 80.
		m_stickerWidgetList[66] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d1),"m1_d1",66);
		m_stickerWidgetList[67] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d2),"m1_d2",67);
		m_stickerWidgetList[68] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d3),"m1_d3",68);
		m_stickerWidgetList[69] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d4),"m1_d4",69);
		m_stickerWidgetList[70] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d5),"m1_d5",70);
		m_stickerWidgetList[71] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d6),"m1_d6",71);
		m_stickerWidgetList[72] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d7),"m1_d7",72);
		m_stickerWidgetList[73] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d8),"m1_d8",73);
		m_stickerWidgetList[74] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d9),"m1_d9",74);
		m_stickerWidgetList[75] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d10),"m1_d10",75);
		m_stickerWidgetList[76] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d11),"m1_d11",76);
		m_stickerWidgetList[77] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d12),"m1_d12",77);
		m_stickerWidgetList[78] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d13),"m1_d13",78);
		m_stickerWidgetList[79] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d14),"m1_d14",79);
		m_stickerWidgetList[80] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m1_d15),"m1_d15",80);
		
		// Ten m2 resources take slots 81 to 90, labeled with their resource names. The suffix runs
		// 1 to 10, so suffix N is at slot N + 80.
		m_stickerWidgetList[81] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m2_naruto_1),"m2_naruto_1",81);
		m_stickerWidgetList[82] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m2_naruto_2),"m2_naruto_2",82);
		m_stickerWidgetList[83] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m2_naruto_3),"m2_naruto_3",83);
		m_stickerWidgetList[84] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m2_naruto_4),"m2_naruto_4",84);
		m_stickerWidgetList[85] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m2_naruto_5),"m2_naruto_5",85);
		m_stickerWidgetList[86] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m2_naruto_6),"m2_naruto_6",86);
		m_stickerWidgetList[87] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m2_naruto_7),"m2_naruto_7",87);
		m_stickerWidgetList[88] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m2_naruto_8),"m2_naruto_8",88);
		m_stickerWidgetList[89] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m2_naruto_9),"m2_naruto_9",89);
		m_stickerWidgetList[90] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m2_naruto_10),"m2_naruto_10",90);

		// From slot 91 to slot 104 the labels stop echoing resource names and become display names
		// with capitals and spaces. A label here therefore cannot be turned back into its resource
		// name by simple string rules. The group has fourteen items and ends at slot 104.
		m_stickerWidgetList[91] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_hotspot),"Hotspot",91);
		m_stickerWidgetList[92] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_jazz),"Jazz",92);
		m_stickerWidgetList[93] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_optimusprime),"Optimus Prime",93);
		m_stickerWidgetList[94] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_perceptor),"Perceptor",94);
		m_stickerWidgetList[95] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_prowl),"Prowl",95);
		m_stickerWidgetList[96] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_redalert),"Red Alert",96);
		m_stickerWidgetList[97] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_rodimusprime),"Rodimus Prime",97);
		m_stickerWidgetList[98] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_sideswipe),"Sideswipe",98);
		m_stickerWidgetList[99] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_smokescreen),"Smokescreen",99);
		m_stickerWidgetList[100] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_springer),"Springer",100);
		m_stickerWidgetList[101] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_streetwise),"Streetwise",101);
		m_stickerWidgetList[102] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_superion),"Superion",102);
		m_stickerWidgetList[103] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_ultramagnus),"Ultramagnus",103);
		m_stickerWidgetList[104] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.m3_warpath),"Warpath",104);
		
		// n_1 to n_15 fill slots 105 to 119, with n_N at slot N + 104.
		m_stickerWidgetList[105] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_1),"n_1",105);
		m_stickerWidgetList[106] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_2),"n_2",106);
		m_stickerWidgetList[107] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_3),"n_3",107);
		m_stickerWidgetList[108] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_4),"n_4",108);
		m_stickerWidgetList[109] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_5),"n_5",109);
		m_stickerWidgetList[110] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_6),"n_6",110);
		m_stickerWidgetList[111] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_7),"n_7",111);
		m_stickerWidgetList[112] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_8),"n_8",112);
		m_stickerWidgetList[113] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_9),"n_9",113);
		m_stickerWidgetList[114] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_10),"n_10",114);
		m_stickerWidgetList[115] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_11),"n_11",115);
		m_stickerWidgetList[116] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_12),"n_12",116);
		m_stickerWidgetList[117] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_13),"n_13",117);
		m_stickerWidgetList[118] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_14),"n_14",118);
		m_stickerWidgetList[119] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n_15),"n_15",119);
		
		// The last group, n2_01 to n2_12, fills slots 120 to 131, with n2_NN at slot NN + 119. The
		// labels here are written in Chinese characters instead of the resource name.
		m_stickerWidgetList[120] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_01),"老生",120);
		m_stickerWidgetList[121] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_02),"花旦",121);
		m_stickerWidgetList[122] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_03),"小生",122);
		m_stickerWidgetList[123] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_04),"刀马旦",123);
		m_stickerWidgetList[124] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_05),"铜锤",124);
		m_stickerWidgetList[125] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_06),"老旦",125);
		m_stickerWidgetList[126] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_07),"武生",126);
		m_stickerWidgetList[127] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_08),"文丑",127);
		m_stickerWidgetList[128] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_09),"架子",128);
		m_stickerWidgetList[129] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_10),"青衣",129);
		m_stickerWidgetList[130] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_11),"武净",130);
		// Slot 131 is NUM_OF_SEAL_2 - 1, the last slot a 132-slot array allows.
		m_stickerWidgetList[131] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.n2_12),"武丑",131);
	}
	
	/**
	 * Fills all 104 slots of pack 1, 0 through 103, in ascending order, and assumes an array of
	 * NUM_OF_SEAL slots. There are eight groups by resource prefix, a_ through h_, sized 9, 6, 5,
	 * 6, 5, 12, 11 and 50, for a total of 104. Unlike pack 2, most labels here are readable names
	 * rather than resource names. Labels are not unique, so an item's slot or index, not its
	 * label, is what identifies it.
	 */
	private void initStickerWidgetItemSeries1()
	{
		
		//Lets populate the stickerWidget by creating them one at a time
		m_stickerWidgetList[0] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.a_dolphin),"Dolphin",0);
		// Slots 0 to 8 hold the nine a_ resources. The label is a capitalised form of the resource
		// name without its prefix: for example, a_elephant becomes Elephant at slot 1.
		m_stickerWidgetList[1] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.a_elephant),"Elephant",1);
		m_stickerWidgetList[2] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.a_giraffe),"Giraffe",2);
		m_stickerWidgetList[3] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.a_hippopotamus),"Hippopotamus",3);
		m_stickerWidgetList[4] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.a_lion),"Lion",4);
		m_stickerWidgetList[5] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.a_panda),"Panda",5);
		m_stickerWidgetList[6] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.a_rhinoceros),"Rhinoceros",6);
		m_stickerWidgetList[7] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.a_turtle),"Turtle",7);
		m_stickerWidgetList[8] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.a_zebra),"Zebra",8);
		// The b_ group has six items in slots 9 to 14.
		m_stickerWidgetList[9] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.b_ant),"Ant",9);
		m_stickerWidgetList[10] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.b_butterfly),"Butterfly",10);
		m_stickerWidgetList[11] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.b_cricket),"Cricket",11);
		m_stickerWidgetList[12] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.b_dragonfly),"Dragonfly",12);
		m_stickerWidgetList[13] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.b_ladybug),"Ladybug",13);
		m_stickerWidgetList[14] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.b_mantis),"Mantis",14);
		// The c_ group occupies slots 15 to 19. A label may add a space that the resource name
		// lacks: c_tyrannosaurusrex gets a two-word label at slot 19.
		m_stickerWidgetList[15] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.c_brontosaurus),"Brontosaurus",15);
		m_stickerWidgetList[16] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.c_pterodactyl),"Pterodactyl",16);
		m_stickerWidgetList[17] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.c_stegosaurus),"Stegosaurus",17);
		m_stickerWidgetList[18] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.c_triceratops),"Triceratops",18);
		m_stickerWidgetList[19] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.c_tyrannosaurusrex),"Tyrannosaurus Rex",19);
		// The d_ group occupies slots 20 to 25. d_panda is labeled Panda, the same label as
		// a_panda at slot 5, so two items share a label. Only their slots and indices tell them
		// apart, and a search by label that scans from slot 0 finds slot 5 first.
		m_stickerWidgetList[20] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.d_boss),"Boss",20);
		m_stickerWidgetList[21] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.d_cappy),"Cappy",21);
		m_stickerWidgetList[22] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.d_dexter),"Dexter",22);
		m_stickerWidgetList[23] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.d_maxwell),"Maxwell",23);
		m_stickerWidgetList[24] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.d_panda),"Panda",24);
		m_stickerWidgetList[25] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.d_sandy),"Sandy",25);
		// The e_ group has five items in slots 26 to 30. Each label splits the resource name into
		// two words.
		m_stickerWidgetList[26] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.e_cheerbear),"Cheer bear",26);
		m_stickerWidgetList[27] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.e_funshinebear),"Funshine bear",27);
		m_stickerWidgetList[28] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.e_grumpybear),"Grumpy bear",28);
		m_stickerWidgetList[29] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.e_ooopsybear),"Ooopsy bear",29);
		m_stickerWidgetList[30] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.e_sharebear),"Share bear",30);
		// The f_ group has twelve items in slots 31 to 42, in the order written here, which is not
		// alphabetical. The index follows insertion order, so reordering these lines changes the
		// number each item carries.
		m_stickerWidgetList[31] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_mousezodiac),"Mouse zodiac",31);
		m_stickerWidgetList[32] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_oxzodiac),"Ox zodiac",32);
		m_stickerWidgetList[33] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_tigerzodiac),"Tiger zodiac",33);
		m_stickerWidgetList[34] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_rabbitzodiac),"Rabbit zodiac",34);
		m_stickerWidgetList[35] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_dragonzodiac),"Dragon zodiac",35);
		m_stickerWidgetList[36] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_snakezodiac),"Snake zodiac",36);
		m_stickerWidgetList[37] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_horsezodiac),"Horse zodiac",37);
		m_stickerWidgetList[38] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_goatzodiac),"Goat zodiac",38);
		m_stickerWidgetList[39] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_monkeyzodiac),"Monkey zodiac",39);
		m_stickerWidgetList[40] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_roosterzodiac),"Rooster zodiac",40);
		m_stickerWidgetList[41] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_dogzodiac),"Dog zodiac",41);
		m_stickerWidgetList[42] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.f_pigzodiac),"Pig zodiac",42);
		// g_cat_1 to g_cat_11 fill slots 43 to 53. g_cat_N is at slot N + 42 and has the label Cat
		// N, so g_cat_11 is slot 53.
		m_stickerWidgetList[43] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_1),"Cat 1",43);
		m_stickerWidgetList[44] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_2),"Cat 2",44);
		m_stickerWidgetList[45] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_3),"Cat 3",45);
		m_stickerWidgetList[46] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_4),"Cat 4",46);
		m_stickerWidgetList[47] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_5),"Cat 5",47);
		m_stickerWidgetList[48] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_6),"Cat 6",48);
		m_stickerWidgetList[49] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_7),"Cat 7",49);
		m_stickerWidgetList[50] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_8),"Cat 8",50);
		m_stickerWidgetList[51] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_9),"Cat 9",51);
		m_stickerWidgetList[52] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_10),"Cat 10",52);
		m_stickerWidgetList[53] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.g_cat_11),"Cat 11",53);
		
		// The h_ group starts at suffix 0, not 1, and runs to h_49: fifty items in slots 54 to
		// 103. h_N lands in slot N + 54, so h_0 is slot 54 and h_49 is slot 103. Labels go back to
		// repeating the resource name.
		m_stickerWidgetList[54] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_0),"h_0",54);
		// h_1 is slot 55. The N + 54 pattern holds for every line down to h_49.
		m_stickerWidgetList[55] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_1),"h_1",55);		
		m_stickerWidgetList[56] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_2),"h_2",56);
		m_stickerWidgetList[57] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_3),"h_3",57);
		m_stickerWidgetList[58] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_4),"h_4",58);
		m_stickerWidgetList[59] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_5),"h_5",59);
		m_stickerWidgetList[60] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_6),"h_6",60);
		m_stickerWidgetList[61] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_7),"h_7",61);
		m_stickerWidgetList[62] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_8),"h_8",62);
		m_stickerWidgetList[63] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_9),"h_9",63);
		m_stickerWidgetList[64] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_10),"h_10",64);
		m_stickerWidgetList[65] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_11),"h_11",65);
		m_stickerWidgetList[66] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_12),"h_12",66);
		m_stickerWidgetList[67] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_13),"h_13",67);
		m_stickerWidgetList[68] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_14),"h_14",68);
		m_stickerWidgetList[69] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_15),"h_15",69);
		m_stickerWidgetList[70] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_16),"h_16",70);
		m_stickerWidgetList[71] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_17),"h_17",71);
		m_stickerWidgetList[72] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_18),"h_18",72);
		m_stickerWidgetList[73] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_19),"h_19",73);
		m_stickerWidgetList[74] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_20),"h_20",74);
		m_stickerWidgetList[75] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_21),"h_21",75);
		m_stickerWidgetList[76] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_22),"h_22",76);
		m_stickerWidgetList[77] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_23),"h_23",77);
		m_stickerWidgetList[78] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_24),"h_24",78);
		m_stickerWidgetList[79] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_25),"h_25",79);
		m_stickerWidgetList[80] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_26),"h_26",80);
		m_stickerWidgetList[81] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_27),"h_27",81);
		m_stickerWidgetList[82] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_28),"h_28",82);
		m_stickerWidgetList[83] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_29),"h_29",83);
		m_stickerWidgetList[84] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_30),"h_30",84);
		m_stickerWidgetList[85] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_31),"h_31",85);
		m_stickerWidgetList[86] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_32),"h_32",86);
		m_stickerWidgetList[87] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_33),"h_33",87);
		m_stickerWidgetList[88] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_34),"h_34",88);
		m_stickerWidgetList[89] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_35),"h_35",89);
		m_stickerWidgetList[90] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_36),"h_36",90);
		m_stickerWidgetList[91] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_37),"h_37",91);
		m_stickerWidgetList[92] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_38),"h_38",92);
		m_stickerWidgetList[93] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_39),"h_39",93);
		m_stickerWidgetList[94] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_40),"h_40",94);
		m_stickerWidgetList[95] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_41),"h_41",95);
		m_stickerWidgetList[96] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_42),"h_42",96);
		m_stickerWidgetList[97] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_43),"h_43",97);
		m_stickerWidgetList[98] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_44),"h_44",98);
		m_stickerWidgetList[99] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_45),"h_45",99);
		m_stickerWidgetList[100] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_46),"h_46",100);
		m_stickerWidgetList[101] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_47),"h_47",101);
		m_stickerWidgetList[102] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_48),"h_48",102);
		// Slot 103 is NUM_OF_SEAL - 1, the last writable slot in pack 1's array.
		m_stickerWidgetList[103] = new KidsDrawDrawableItem(m_context.getResources().getDrawable(R.drawable.h_49),"h_49",103);
	}
	
	/**
	 * Returns the array reference itself, not a copy. Changes a caller makes to its slots are
	 * therefore seen by this object and by every other caller that holds it. Returns null when the
	 * constructor received a pack other than 1 or 2.
	 */
	public KidsDrawDrawableItem[] getStickerWidgetDrawableList()
	{
		// The length of the returned array is the count field for the chosen pack as it stood at
		// construction: 104 or 132.
		return m_stickerWidgetList;
	}
}
