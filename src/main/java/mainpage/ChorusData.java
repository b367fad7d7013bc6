/*
 * Holds the nine chorus parameters of one setting as package-private ints and moves them between
 * this object and the parameter store reached through SetImportUtility. import_Cho_FromFile reads
 * the fields from the consecutive addresses 0x884 to 0x88C, and exportChoToData writes them back
 * to the same addresses. clone and equals let a caller keep a snapshot and compare it later, for
 * example to tell whether a setting was edited. The getters and setters do no range checking, so
 * any int is stored and later exported as given.
 */
package mainpage;

public class ChorusData {

    int Cho_PreFlp;
    int Cho_Feedback;
    int Cho_Delay;
    int Cho_Rate;
    int Cho_Depth;
    int Cho_SendRev;
    int Cho_SendDelay;
    int Cho_Level;
    int Cho_Selected;

    // Copies every chorus value from the given object.
    void clone(ChorusData copy) {
        // A null argument throws NullPointerException on this first read, unlike DelayData.clone,
        // which returns early on null.
        Cho_Delay = copy.Cho_Delay;
        Cho_Depth = copy.Cho_Depth;
        Cho_Feedback = copy.Cho_Feedback;
        Cho_Level = copy.Cho_Level;
        Cho_PreFlp = copy.Cho_PreFlp;
        Cho_Rate = copy.Cho_Rate;
        Cho_Selected = copy.Cho_Selected;
        Cho_SendDelay = copy.Cho_SendDelay;
        Cho_SendRev = copy.Cho_SendRev;
    }

    /**
     * Overloads rather than overrides Object.equals, so code holding an Object reference and
     * hash-based collections still compare by identity; a null argument throws
     * NullPointerException.
     */
    boolean equals(ChorusData copy) {
        if (Cho_Delay == copy.Cho_Delay
                && Cho_Depth == copy.Cho_Depth
                && Cho_Feedback == copy.Cho_Feedback
                && Cho_Level == copy.Cho_Level
                && Cho_PreFlp == copy.Cho_PreFlp
                && Cho_Rate == copy.Cho_Rate
                && Cho_Selected == copy.Cho_Selected
                && Cho_SendDelay == copy.Cho_SendDelay
                && Cho_SendRev == copy.Cho_SendRev) {
            return true;
        }
        return false;
    }

    
    /**
     * Overwrites all nine fields; each address here must stay paired with the same field in
     * exportChoToData, so that importing and then exporting writes every value back to the address
     * it came from.
     */
    void import_Cho_FromFile() {
        Cho_PreFlp = SetImportUtility.GetPrm(0x884,0);
        Cho_Feedback = SetImportUtility.GetPrm(0x885,0);
        Cho_Delay = SetImportUtility.GetPrm(0x886,0);
        Cho_Rate = SetImportUtility.GetPrm(0x887,0);
        Cho_Depth = SetImportUtility.GetPrm(0x888,0);
        Cho_SendRev = SetImportUtility.GetPrm(0x889,0);
        Cho_SendDelay = SetImportUtility.GetPrm(0x88A,0);
        Cho_Level = SetImportUtility.GetPrm(0x88B,0);
        Cho_Selected = SetImportUtility.GetPrm(0x88C,0);
    }
    
    /**
     * Uses the same field-to-address pairing as import_Cho_FromFile, so a value read from 0x886
     * into Cho_Delay is written back to 0x886.
     */
    void exportChoToData() {
        SetImportUtility.setPrm(0x884,0,Cho_PreFlp);
        SetImportUtility.setPrm(0x885,0,Cho_Feedback);
        SetImportUtility.setPrm(0x886,0,Cho_Delay);
        SetImportUtility.setPrm(0x887,0,Cho_Rate);
        SetImportUtility.setPrm(0x888,0,Cho_Depth);
        SetImportUtility.setPrm(0x889,0,Cho_SendRev);
        SetImportUtility.setPrm(0x88A,0,Cho_SendDelay);
        SetImportUtility.setPrm(0x88B,0,Cho_Level);
        SetImportUtility.setPrm(0x88C,0,Cho_Selected);
    }    
    // Select methods
    int getCho_Selected() {
        return Cho_Selected;
    }

    int getCho_Level() {
        return Cho_Level;
    }

    int getCho_SendDelay() {
        return Cho_SendDelay;
    }

    int getCho_SendRev() {
        return Cho_SendRev;
    }

    int getCho_Depth() {
        return Cho_Depth;
    }

    int getCho_Rate() {
        return Cho_Rate;
    }

    int getCho_PreFlp() {
        return Cho_PreFlp;
    }

    int getCho_Feedback() {
        return Cho_Feedback;
    }

    int getCho_Delay() {
        return Cho_Delay;
    }

    // Change methods
    void setCho_Selected(int cho_Selected) {
        Cho_Selected = cho_Selected;
    }

    void setCho_Level(int cho_Level) {
        Cho_Level = cho_Level;
    }

    void setCho_SendDelay(int cho_SendDelay) {
        Cho_SendDelay = cho_SendDelay;
    }

    void setCho_SendRev(int cho_SendRev) {
        Cho_SendRev = cho_SendRev;
    }

    void setCho_Depth(int cho_Depth) {
        Cho_Depth = cho_Depth;
    }

    void setCho_Rate(int cho_Rate) {
        Cho_Rate = cho_Rate;
    }

    void setCho_PreFlp(int cho_PreFlp) {
        Cho_PreFlp = cho_PreFlp;
    }

    void setCho_Feedback(int cho_Feedback) {
        Cho_Feedback = cho_Feedback;
    }

    void setCho_Delay(int cho_Delay) {
        Cho_Delay = cho_Delay;
    }
    
    
}
