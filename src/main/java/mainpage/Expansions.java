/*
 * Keeps the static expansion-slot state and the voice tables that expansions add to the
 * instrument's lists. Two slots start EMPTY. setSlot turns a display string from expList into a
 * slot's expType, and updateModelExpSlotA and updateModelExpSlotB build each slot's choices so
 * that the expansion already held by the other slot is left out. AddExpansionAccordion appends
 * expansion names to a plain name list. AddExpansionToList appends one patchInfo for each Alpine
 * voice and then each Elektronium voice, built from that group's bank values and a program number
 * counted from the group's offset. All of this state is static and shared by every caller.
 */
package mainpage;

public class Expansions {

    /**
     * Constant order matters: getSlotString uses the ordinal as an index into expList, so each
     * constant must stay at the same position as its display string.
     */
    enum expType {EMPTY,ALPINE,DALLAPE,ELEKTRONIUM}

    /**
     * Entries 1 to 3 start with a space because they are appended straight after a voice name, so
     * "Alpine" plus entry 1 gives "Alpine [Exp - Alpine]"; setSlot compares these exact strings,
     * spaces included.
     */
    static String [] expList ={"Empty"," [Exp - Alpine]"," [Exp - Dallape]"," [Exp - ArcOrchestra]"};
    /**
     * Index 0 is slot A and index 1 is slot B, as read by updateModelExpSlotA and
     * updateModelExpSlotB; being static, a change made through setSlot is seen by every later
     * call.
     */
    static expType[] slots = {expType.EMPTY,expType.EMPTY};
    
    public static int[] trebleVoice2PC ={1,2,3,4,5,5,5,19};
    public static int[] bassVoice2PC = {9,10,11,12,13,20,17,18};
    public static int[] freebassVoice2PC = {14,15,20,21,22};
    
    /**
     * Eight voice names; AddExpansionAccordion appends each with the Dallape tag, so "1871"
     * becomes "1871 [Exp - Dallape]".
     */
    static String [] DallapeList ={"1871","Centenario","Liturgica","Litur_32'","Litur_16'32'",
                                   "SuperM_1965","Organtone","SuperM_2010"};
    DataOrch [] dallapeOrch ={};

    // Common vars
    public static int CC00_EXPANSION = 0x50;
    
    // Oberkrainer base setup
    static String [] OberkrList ={"Alpine"};
    
    
    /**
     * Both the Alpine and Elektronium patches get 0x50 as their first bank value; they differ in
     * the second bank value taken from oberkrCC32 or elektroniumCC32 and in how their program
     * numbers are counted.
     */
    static int oberkrCC00 =0x50;
    static int elektroniumCC00 =0x50;
    /**
     * Only element 0 of oberkrCC32 and elektroniumCC32 is read in this file; final fixes the array
     * reference, but its elements can still be reassigned.
     */
    public static final int [] oberkrCC32 ={0x0};
    public static final int [] dallapeCC32 ={0x1,0x2};
    public static final int [] elektroniumCC32 ={0x3};
        
    
    
    /**
     * Alpine program numbers start here, so voice i gets 0x17 + i: the first entry, KrynTrump1,
     * gets 23 and the last of the 25, BsTuba, gets 47.
     */
    static int oberkrPC_offset =0x17;
    /**
     * Elektronium voices start at program 0, so each voice's index in elektroniumOrch is its
     * program number.
     */
    static int elektroniumPC_offset =0;

    
    // chaque DataOrch associe un nom de voix a son type (dinType)
    
    // Sous partie orchestre ELEKTRONIUM
    static DataOrch [] elektroniumOrch ={new DataOrch("Tuba 20     ",DataOrch.dinType.PNO),
                                         new DataOrch("Trompete 1  ",DataOrch.dinType.PNO),
                                         new DataOrch("Trompete 2  ",DataOrch.dinType.PNO),
                                         new DataOrch("Streicher 1 ",DataOrch.dinType.PNO),
                                         new DataOrch("Streicher 2 ",DataOrch.dinType.PNO),
                                         new DataOrch("Streicher 3 ",DataOrch.dinType.PNO),
                                         new DataOrch("Saxophon    ",DataOrch.dinType.PNO),
                                         new DataOrch("Prinzipal 1 ",DataOrch.dinType.PNO),
                                         new DataOrch("Prinzipal 2 ",DataOrch.dinType.PNO),
                                         new DataOrch("Posaune     ",DataOrch.dinType.PNO),
                                         new DataOrch("Oboe        ",DataOrch.dinType.PNO),
                                         new DataOrch("Horn        ",DataOrch.dinType.PNO),
                                         new DataOrch("Floete 1    ",DataOrch.dinType.PNO),
                                         new DataOrch("Floete 2    ",DataOrch.dinType.PNO),
                                         new DataOrch("Floete 3    ",DataOrch.dinType.PNO),
                                         new DataOrch("Fagott 5    ",DataOrch.dinType.PNO),
                                         new DataOrch("Klarinette 1",DataOrch.dinType.PNO),
                                         new DataOrch("Klarinette 2",DataOrch.dinType.PNO),
                                         new DataOrch("Klarinette 3",DataOrch.dinType.PNO),
                                         new DataOrch("Cello       ",DataOrch.dinType.PNO),
                                         new DataOrch("Blech       ",DataOrch.dinType.PNO),
                                         new DataOrch("Bass        ",DataOrch.dinType.PNO),
                                         new DataOrch("Flute 1     ",DataOrch.dinType.PNO),
                                         new DataOrch("Flute 2     ",DataOrch.dinType.PNO),
                                         new DataOrch("Piccolo     ",DataOrch.dinType.PNO),
                                         new DataOrch("Oboe 2      ",DataOrch.dinType.PNO),
                                         new DataOrch("EnglishHorn ",DataOrch.dinType.PNO),
                                         new DataOrch("Clarinet    ",DataOrch.dinType.PNO),
                                         new DataOrch("Fagott 2    ",DataOrch.dinType.PNO),
                                         new DataOrch("Flugel Horn ",DataOrch.dinType.PNO),
                                         new DataOrch("Trumpet 1   ",DataOrch.dinType.PNO),
                                         new DataOrch("Trumpet 2   ",DataOrch.dinType.PNO),
                                         new DataOrch("Trumpet 3   ",DataOrch.dinType.PNO),
                                         new DataOrch("Trumpet 4   ",DataOrch.dinType.PNO),
                                         new DataOrch("BaritoneSax ",DataOrch.dinType.PNO),
                                         new DataOrch("Mandolin    ",DataOrch.dinType.PNO),
                                         new DataOrch("TenorSax    ",DataOrch.dinType.PNO),
                                         new DataOrch("Celesta     ",DataOrch.dinType.PNO),
                                         new DataOrch("Violin      ",DataOrch.dinType.KEY),
                                         new DataOrch("LA Warm Pad ",DataOrch.dinType.KEY),
                                         new DataOrch("Vintage EP1 ",DataOrch.dinType.KEY),
                                         new DataOrch("Vintage EP2 ",DataOrch.dinType.KEY),
                                         new DataOrch("Warm Voices ",DataOrch.dinType.KEY),
                                         new DataOrch("Hackbrett   ",DataOrch.dinType.KEY),
                                         new DataOrch("Clean Solid ",DataOrch.dinType.KEY),
                                         new DataOrch("Kanoun3 TrmV",DataOrch.dinType.KEY),
                                         new DataOrch("Warm Drive  ",DataOrch.dinType.KEY),
                                         new DataOrch("Muted Gt. 2 ",DataOrch.dinType.KEY),
                                         new DataOrch("Power Gt.2  ",DataOrch.dinType.KEY),
                                         new DataOrch("Nylon+Steel1",DataOrch.dinType.KEY),
                                         new DataOrch("12Stringsoft",DataOrch.dinType.KEY),
                                         new DataOrch("Jazz Gt.    ",DataOrch.dinType.KEY),
                                         new DataOrch("Funk Gt.    ",DataOrch.dinType.KEY),
                                         new DataOrch("Big Lead    ",DataOrch.dinType.KEY),
                                         new DataOrch("Super Poly  ",DataOrch.dinType.KEY),
                                         new DataOrch("D-50 Fantasy",DataOrch.dinType.KEY),
                                         new DataOrch("P5 Sync Lead",DataOrch.dinType.KEY),
                                         new DataOrch("JP SuperSaw ",DataOrch.dinType.KEY),
                                         new DataOrch("OB Soft Pad ",DataOrch.dinType.KEY),
                                         new DataOrch("Big Panner  ",DataOrch.dinType.KEY),
                                         new DataOrch("Silky Pad 2 ",DataOrch.dinType.KEY),
                                         new DataOrch("Sweep Pad   ",DataOrch.dinType.KEY),
                                         new DataOrch("Pemade      ",DataOrch.dinType.KEY),
                                         new DataOrch("HistoryWave ",DataOrch.dinType.KEY),
                                         new DataOrch("Zither      ",DataOrch.dinType.KEY),
                                         new DataOrch("Bozouki     ",DataOrch.dinType.KEY),
                                         new DataOrch("Jump Brass  ",DataOrch.dinType.KEY),
                                         new DataOrch("Octave Brass",DataOrch.dinType.KEY),
                                         new DataOrch("Clav. 1     ",DataOrch.dinType.KEY),
                                         new DataOrch("Clav. 2     ",DataOrch.dinType.KEY),
                                         new DataOrch("St.Soft EP  ",DataOrch.dinType.KEY),
                                         new DataOrch("Marimba w   ",DataOrch.dinType.KEY),
                                         new DataOrch("Xylophone w ",DataOrch.dinType.KEY),
                                         new DataOrch("Harpsichord2",DataOrch.dinType.KEY),
                                         new DataOrch("Tubular-bell",DataOrch.dinType.KEY),
                                         new DataOrch("Glockenspiel",DataOrch.dinType.KEY),
                                         new DataOrch("Steel Drums ",DataOrch.dinType.KEY),
                                         new DataOrch("Church Org.2",DataOrch.dinType.KEY),
                                         new DataOrch("Church Org.B",DataOrch.dinType.KEY),
                                         new DataOrch("Reed Organ  ",DataOrch.dinType.KEY),
                                         new DataOrch("Organ Flute ",DataOrch.dinType.KEY),
                                         new DataOrch("Dist.Fast   ",DataOrch.dinType.KEY),
                                         new DataOrch("Recorder    ",DataOrch.dinType.KEY)};
    // Sous partie orchestre OBERKRAINER
    static DataOrch [] oberkrainerOrch ={new DataOrch("KrynTrump1  ",DataOrch.dinType.PNO),
                                         new DataOrch("KrynTrump2  ",DataOrch.dinType.KEY),
                                         new DataOrch("Klarinet    ",DataOrch.dinType.PNO),
                                         new DataOrch("KrynTrp+Klar",DataOrch.dinType.PNO),
                                         new DataOrch("KrynKlar+Trp",DataOrch.dinType.PNO),
                                         new DataOrch("NylonGT     ",DataOrch.dinType.EP),
                                         new DataOrch("SteelGT     ",DataOrch.dinType.EP),
                                         new DataOrch("GTRChord    ",DataOrch.dinType.EP),
                                         new DataOrch("BaritoneShrt",DataOrch.dinType.KEY),
                                         new DataOrch("BaritoneMed ",DataOrch.dinType.KEY),
                                         new DataOrch("BaritoneLong",DataOrch.dinType.KEY),
                                         new DataOrch("BarSh+Bs    ",DataOrch.dinType.KEY),
                                         new DataOrch("BarMd+Bs    ",DataOrch.dinType.KEY),
                                         new DataOrch("BarLn+Bs    ",DataOrch.dinType.KEY),
                                         new DataOrch("BarS+Bs+GCh1",DataOrch.dinType.KEY),
                                         new DataOrch("BarM+Bs+GCh1",DataOrch.dinType.KEY),
                                         new DataOrch("BarL+Bs+GCh1",DataOrch.dinType.KEY),
                                         new DataOrch("BarS+Bs+GCh2",DataOrch.dinType.KEY),
                                         new DataOrch("BarM+Bs+GCh2",DataOrch.dinType.KEY),
                                         new DataOrch("BarL+Bs+GCh2",DataOrch.dinType.KEY),
                                         new DataOrch("BassPosaune ",DataOrch.dinType.KEY),
                                         new DataOrch("BassPos+Bs  ",DataOrch.dinType.KEY),
                                         new DataOrch("BsPos+Bs+Ch1",DataOrch.dinType.KEY),
                                         new DataOrch("BsPos+Bs+Ch2",DataOrch.dinType.KEY),
                                         new DataOrch("BsTuba     ",DataOrch.dinType.PNO)};


    /**
     * Returns a new array holding the input names, then the one Alpine entry, then the eight
     * Dallape names, each tagged with its expList label. For an input of 3 names the result has 3
     * + 1 + 8 = 12 entries, with "Alpine [Exp - Alpine]" at index 3 and "1871 [Exp - Dallape]" at
     * index 4.
     */
    static String [] AddExpansionAccordion(String [] list){
        String [] newList = new  String [list.length+OberkrList.length];
        int i;
        for (i=0;i<list.length;i++){
                newList [i]=list[i];
        }
        // After the copy loop i equals list.length, so the Alpine entry lands just past the copied
        // names.
        newList[i] = OberkrList[0]+expList[1];
            // Rebinding the parameter changes only the local reference; the caller's array is
            // untouched, and the second copy now starts from the grown list that already holds the
            // Alpine entry.
            list = newList;
            
        newList = new  String [list.length + DallapeList.length];

        for (i=0;i<list.length;i++){
            newList [i]=list[i];
        }
        for (int j=0;j<DallapeList.length;j++){
            // Here i equals the length of the grown list, so Dallape name j goes to i + j, right
            // after the Alpine entry.
            newList [i+j]=DallapeList[j]+expList[2];
        }
            return newList;
    }

    
    /**
     * Builds a new array sized for the input plus every Alpine and Elektronium voice and fills it
     * in that order, leaving the input array as it is. j and i are read after their loops: j ends
     * at list.length and i at oberkrainerOrch.length, so i + j + k places the Elektronium entries
     * after both groups. With 100 input patches, the Alpine voices fill indexes 100 to 124 and
     * Elektronium voice k goes to 125 + k.
     */
    static patchInfo[] AddExpansionToList(patchInfo[] list){
        int i,j;
        patchInfo [] newList = new patchInfo[list.length+oberkrainerOrch.length+elektroniumOrch.length];
        for (j=0;j<list.length;j++){
            newList[j] = list [j];
        }
        
         for (i=0;i<oberkrainerOrch.length;i++){
             // Each Alpine patch gets bank values 0x50 and 0x0, program 0x17 + i, the padded name
             // with its tag, and the ordinal of its dinType, where PNO, EP and KEY give 0, 1 and
             // 2; reordering dinType changes these stored values.
             newList[i+j] = new patchInfo(oberkrCC00, oberkrCC32[0],
                                          oberkrPC_offset + i,
                                          oberkrainerOrch[i].mName + " [Exp - Alpine]",
                                          oberkrainerOrch[i].mDin.ordinal(),
                                          0);
        }                                    
        for (int k=0;k<elektroniumOrch.length;k++){
             // Elektronium patches use second bank value 0x3 and program k, so Tuba 20 at k = 0
             // gets program 0; names keep their trailing spaces before the tag.
             newList[i+j+k] = new patchInfo(elektroniumCC00, 
                                            elektroniumCC32[0],
                                            elektroniumPC_offset + k,
                                            elektroniumOrch[k].mName + " [Exp - AccOrchestra]",
                                            elektroniumOrch[k].mDin.ordinal(),
                                            0);
        } 
  
        return newList;
    }
    
    
    /**
     * i must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
     */
    static expType getSlot (int i){return slots[i];}
    
    /**
     * Maps the slot's ordinal back into expList, so a slot holding DALLAPE returns " [Exp -
     * Dallape]", leading space included.
     */
    static String getSlotString (int i){
        
        return expList[slots[i].ordinal()];
    }

    /**
     * Returns expList itself, so every model built from it shares the same string instances that
     * setSlot compares against.
     */
    static String [] createModelExp(){
        
        return expList;
    }
    
    /**
     * Matches by exact string equality against entries 0 to 2 of expList; a name equal to none of
     * them leaves the slot as it was, and a null name throws NullPointerException.
     */
    static void setSlot(int slot,String name){
        if (name.equals(Expansions.expList[0])){slots [slot] =expType.EMPTY;}
        if (name.equals(Expansions.expList[1])){slots [slot] =expType.ALPINE;}
        if (name.equals(Expansions.expList[2])){slots [slot] =expType.DALLAPE;}
    }
    // Choices for slot A, excluding the expansion already in slot B
    static  String[] updateModelExpSlotA(){
        if (slots [1] == expType.ALPINE){return new String [] {expList[0],expList[2]};}
        if (slots [1] == expType.DALLAPE){return new String [] {expList[0],expList[1]};}
        // Reached for any other value in slot B, EMPTY included, and then offers the whole expList
        // array.
        return expList;
    }
    // Choices for slot B, excluding the expansion already in slot A
    static  String[] updateModelExpSlotB(){
        // When slot A holds ALPINE, slot B may pick only Empty or the Dallape entry, so both slots
        // cannot hold the same expansion.
        if (slots [0] == expType.ALPINE){return new String [] {expList[0],expList[2]};}
        if (slots [0] == expType.DALLAPE){return new String [] {expList[0],expList[1]};}
        // Reached for any other value in slot A, EMPTY included, and then offers the whole expList
        // array.
        return expList;
    }

}
