/*
 * Holds seven reverb values that are moved to and from SetImportUtility. Each value uses its own
 * parameter number, 2173 to 2179, always with 0 as the second argument. importReverbAll fills
 * every field through the per-field import methods, and exportReverbToData writes all seven back
 * under the same numbers. clone and equals copy and compare a whole set at once.
 */
package mainpage;

public class ReverbData {
    int Rev_Character;
    int Rev_PreLpf;
    int Rev_Time;
    int Rev_Delay;
    int Rev_PreDelay;
    int Rev_Level;
    int Rev_Selected;


    /**
     * Copies all seven fields from r, field by field; a null r throws NullPointerException.
     */
    void clone (ReverbData r){
        this.Rev_Character = r.Rev_Character;
        this.Rev_Delay = r.Rev_Delay;
        this.Rev_Level = r.Rev_Level;
        this.Rev_PreDelay = r.Rev_PreDelay;
        this.Rev_PreLpf = r.Rev_PreLpf;
        this.Rev_Selected = r.Rev_Selected;
        this.Rev_Time = r.Rev_Time;
    }

    /**
     * This overloads Object.equals rather than overriding it. Collections and any caller holding
     * an Object reference still get identity comparison. The result is true only when all seven
     * fields match.
     */
    boolean equals (ReverbData r){
        if (this.Rev_Character == r.Rev_Character
                && this.Rev_Delay == r.Rev_Delay
                && this.Rev_Level == r.Rev_Level
                && this.Rev_PreDelay == r.Rev_PreDelay
                && this.Rev_PreLpf == r.Rev_PreLpf
                && this.Rev_Selected == r.Rev_Selected
                && this.Rev_Time == r.Rev_Time){

            return true;
        } else {
            return false;
        }
    }
    
    void importFromFile(){
        importReverbAll();
    }

    int getRev_Character(){
        return Rev_Character;
    }

    int getRev_PreLpf(){
        return Rev_PreLpf;
    }

    int getRev_Time(){
        return Rev_Time;
    }

    int getRev_Delay(){
        return Rev_Delay;
    }

    int getRev_PreDelay(){
        return Rev_PreDelay;
    }

    int getRev_Level(){
        return Rev_Level;
    }

    int getRev_Selected(){
        return Rev_Selected;
    }


    /**
     * Runs the seven per-field imports. A new reverb field needs its own import here, a matching
     * setPrm in exportReverbToData, and a line in clone and equals.
     */
    void importReverbAll(){
        importRev_Character_FromFile();
        importRev_PreLpf_FromFile();
        importRev_Time_FromFile();
        importRev_Delay_FromFile();
        importRev_PreDelay_FromFile();
        importRev_Level_FromFile();
        importRev_Selected_FromFile();
    }

    void importRev_Character_FromFile(){
        Rev_Character = SetImportUtility.GetPrm(2173,0);
    }

    void importRev_PreLpf_FromFile(){
        Rev_PreLpf = SetImportUtility.GetPrm(2174,0);
    }

    void importRev_Time_FromFile(){
        Rev_Time = SetImportUtility.GetPrm(2175,0);
    }

    void importRev_Delay_FromFile(){
        Rev_Delay = SetImportUtility.GetPrm(2176,0);
    }

    void importRev_PreDelay_FromFile(){
        Rev_PreDelay = SetImportUtility.GetPrm(2177,0);
    }

    void importRev_Level_FromFile(){
        Rev_Level = SetImportUtility.GetPrm(2178,0);
    }

    void importRev_Selected_FromFile(){
        Rev_Selected = SetImportUtility.GetPrm(2179,0);
    }

    /**
     * Writes each field under the same number its import method reads, from 2173 for Rev_Character
     * to 2179 for Rev_Selected. Changing a number in one place but not the other would read one
     * parameter and write another.
     */
    void exportReverbToData(){
        SetImportUtility.setPrm(2173, 0, Rev_Character);
        SetImportUtility.setPrm(2174, 0, Rev_PreLpf);
        SetImportUtility.setPrm(2175, 0, Rev_Time);
        SetImportUtility.setPrm(2176, 0, Rev_Delay);
        SetImportUtility.setPrm(2177, 0, Rev_PreDelay);
        SetImportUtility.setPrm(2178, 0, Rev_Level);
        SetImportUtility.setPrm(2179, 0, Rev_Selected);
    }

    void setRev_Character(int r){
        Rev_Character = r;
    }

    void setRev_PreLpf(int r){
        Rev_PreLpf = r;
    }

    void setRev_Time(int r){
        Rev_Time = r;
    }

    void setRev_Delay(int r){
        Rev_Delay = r;
    }

    void setRev_PreDelay(int r){
        Rev_PreDelay = r;
    }

    void setRev_Level(int r){
        Rev_Level = r;
    }

    void setRev_Selected(int r){
        Rev_Selected = r;
    }



}
