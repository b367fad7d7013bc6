/*
 * Holds seven ints named uno through set, each assigned once by the constructor in parameter
 * order; the class has no other logic.
 */
package mainpage;

class tableData {
    int uno;
    int due;
    int tre;
    int qua;
    int cin;
    int sei;
    int set;

    public tableData(int uno, int due, int tre, int qua, int cin, int sei, int set) {
        this.uno = uno;
        this.due = due;
        this.tre = tre;
        this.qua = qua;
        this.cin = cin;
        this.sei = sei;
        this.set = set;
    }

}
