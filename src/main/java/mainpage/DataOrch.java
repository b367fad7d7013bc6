/*
 * Pairs a voice display name with its dinType category.
 */
package mainpage;

class DataOrch {
    enum dinType {PNO,EP,KEY}

    String mName; // nom complet
    dinType mDin;
    public DataOrch(String name,dinType din){mName = name;mDin=din;}
 }
