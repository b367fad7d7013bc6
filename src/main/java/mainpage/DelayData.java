/*
 * Keeps the eleven delay parameters in one array indexed from address 0x88D and copies them to and
 * from the parameter store.
 */
package mainpage;

public class DelayData {

    int[] delayData = new int[0xB];

    void clone(DelayData copy) {
        if (copy == null) {
            return;
        }
        System.arraycopy(copy.delayData, 0, delayData, 0, delayData.length);

    }

    boolean equals(DelayData copy) {
        for (int i = 0; i < delayData.length; i++) {
            if (delayData[i] != copy.delayData[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes a store address, not an index: address 0x890 maps to delayData[3], and anything
     * outside 0x88D to 0x897 throws ArrayIndexOutOfBoundsException.
     */
    int getDly_Param(int param) {
        return delayData[param - 0x88D];
    }
    void setDly_Param(int value, int param){
        delayData[param - 0x88D] = value;
    }
    void import_DelayFromFile() {
        // Delay parameters are stored consecutively from 0x88D.
        for (int i = 0; i <= 0xA; i++) {
            delayData[i] = SetImportUtility.GetPrm(0x88D + i,0); // 0x88D --> +A
        }
    }

    void exportDelayToData() {
        for (int i = 0; i <= 0xA; i++) {
            SetImportUtility.setPrm(0x88D+i,0,delayData[i]);
        }
    }
}
