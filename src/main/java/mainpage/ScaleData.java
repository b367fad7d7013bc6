package mainpage;

//================================================================================
///Scale Data class

/**
 *
 * Object that contain Scaletuning tuning and keyoff data
 */
public class ScaleData {
    /**
     * Three scale tuning memories of 13 values each, stored one after another: 3 * 13 = 39
     * entries.
     */
    static final int NUMOFMEM               = 3;
    static final int SIZEOFMEM              = 13;
    
    int scaletuneData[] = new int[NUMOFMEM * SIZEOFMEM];
    /**
     * Four key-off values, for parameter numbers 1452 to 1455.
     */
    int scalekeyData[] = new int[4];

    /**
     * Copies from the argument into this object. A null argument leaves this object unchanged.
     */
    void clone(ScaleData src) {
        if(src == null) return;
        System.arraycopy(src.scaletuneData, 0, scaletuneData, 0, scaletuneData.length);
        System.arraycopy(src.scalekeyData, 0, scalekeyData, 0, scalekeyData.length);
    }
    /**
     * This overloads rather than overrides Object.equals. other must not be null, and both
     * objects always have arrays of the same fixed lengths.
     */
    boolean equals(ScaleData other){
        for(int i = 0; i < scaletuneData.length; i++){
            if(scaletuneData[i] != other.scaletuneData[i]) return false;
        }
        
        for(int i = 0; i < scalekeyData.length; i++){
            if(scalekeyData[i] != other.scalekeyData[i]) return false;
        }
        return true;
    }       
    ////////////////////////////////////
    /// Scaletuning functions
    ////////////////////////////////////
    
    int getSTN_Param(int prm, int memnum){
        // Parameter numbers 1439 to 1451 (0x59f to 0x5ab) address one memory. For example, prm
        // 1441 in memnum 2 is index 1441 - 1439 + 26 = 28.
        return scaletuneData[prm - 1439 + (memnum * SIZEOFMEM)];
    }
    void setSTN_Param(int value, int prm, int memnum){
        scaletuneData[prm - 1439 + (memnum * SIZEOFMEM)] = value;
    }
    void import_STNFromFile(){
        for(int mem = 0; mem < NUMOFMEM; mem++){
            for(int i = 0; i <= 12; i++){
                // 0x59f is 1439, the same base that getSTN_Param subtracts, so index
                // i + mem * SIZEOFMEM matches parameter 0x59f + i.
                scaletuneData[i + mem * SIZEOFMEM] = SetImportUtility.getPrmEG(0x59f + i, mainpage.GIU.getGlobalSTN(mem));
            }
        }
    }
    void exportSTNToData(){
        for(int mem = 0; mem < NUMOFMEM; mem++){
            for(int i = 0; i <= 12; i++){
                SetImportUtility.setPrmEG(0x59f + i, mainpage.GIU.getGlobalSTN(mem), 
                scaletuneData[i + mem * SIZEOFMEM]);
            }
        }                
    }
    
    ////////////////////////////////
    ///Scalekeyoff functions
    ////////////////////////////////
    
    int getSTK_Param(int prm){
        // prm 1452 to 1455 (0x5ac to 0x5af) maps to index 0 to 3. Any other value is out of range.
        return scalekeyData[prm - 1452];
    }
    
    void setSTK_Param(int value, int prm){
        scalekeyData[prm - 1452] = value;
    }
    
    void import_STKFromFile(){
        for (int i = 0; i <= 3; i++){
            // 0x5ac is 1452, the base that getSTK_Param subtracts.
            scalekeyData[i] = SetImportUtility.getPrmEG(0x5ac + i, mainpage.GIU.getGlobalSTK());
        }
    }
    
    void exportSTKToData(){
        for(int i = 0; i <= 3; i++){
            SetImportUtility.setPrmEG(0x5ac + i, mainpage.GIU.getGlobalSTK(), 
            scalekeyData[i]);
        }
    }
}
