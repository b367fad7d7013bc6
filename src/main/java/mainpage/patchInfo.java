/*
 * Holds one patch entry, a name and five integers, stored unchanged by the constructor in
 * package-visible fields.
 */
package mainpage;

class patchInfo{
    int mCC00;
    int mCC32;
    int mPC;
    String mName;
    int mMode;
    int mPrm;
    
    public patchInfo(int CC00, int CC32, int PC, String Name, int Mode, int Prm){
        mCC00 = CC00;
        mCC32 = CC32;
        mPC = PC;
        mName = Name;
        mMode = Mode;
        mPrm = Prm;
    }
    
}
