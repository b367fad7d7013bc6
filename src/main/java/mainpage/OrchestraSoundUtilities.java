/*
 * Holds four fixed tables of orchestral patch entries, each paired with a working table, and
 * rebuilds the working tables on demand. UpdateOrchestraLists checks mainpage.fr_model. For FR7X,
 * each working table is its original passed through Expansions.AddExpansionToList. For any other
 * model, the upper table is built the same way, but the bass, chord and free-bass tables first
 * lose their last two entries. The working fields stay null until UpdateOrchestraLists has run, so
 * it must be called before they are read, and again after fr_model changes so the tables match the
 * model.
 */
package mainpage;

/**
 * Every member is static and package-private, so callers across mainpage share the same tables and
 * there is no instance state. The _Original arrays are only read in this class, never reassigned.
 * Each `new patchInfo(...)` is a separate object, so entries with the same name in different
 * tables are distinct. Editing the "Violin" entry of one table does not touch another table's
 * "Violin".
 */
public class OrchestraSoundUtilities {

    /**
     * Working upper list: null until UpdateOrchestraLists runs. After that it holds whatever
     * AddExpansionToList returns for the full 52-entry original, on every model, because neither
     * branch shortens it.
     */
    static patchInfo[] _Orchestral_Patches;
    /**
     * Source table for the upper part, 52 entries. The head entry, patchInfo(110, 0, 0, "TW
     * Upper", ...), is the only one with a non-zero first argument. Every later entry has 0, 0
     * first and its own number third. The fifth argument is 0, 1 or 2 and the sixth is 0
     * throughout. Only this table carries "Steel Gtr2". It ends with "HighLand" and "Zampogna".
     */
    static patchInfo[] _Orchestral_Patches_Original = {
                                                        new patchInfo(110, 0, 0, "TW Upper", 2, 0),
                                                        new patchInfo(0, 0, 114, "Ac.Piano", 1, 0),
                                                        new patchInfo(0, 0, 69, "Oct.Piano", 1, 0),
                                                        new patchInfo(0, 0, 88, "El.Piano", 1, 0),
                                                        new patchInfo(0, 0, 77, "Vibe", 1, 0),
                                                        new patchInfo(0, 0, 115, "Harmonica", 0, 0),
                                                        new patchInfo(0, 0, 68, "Mute Harm", 0, 0),
                                                        new patchInfo(0, 0, 116, "Ac.Guitar", 1, 0),
                                                        new patchInfo(0, 0, 97, "Steel Gtr2", 1, 0),
                                                        new patchInfo(0, 0, 76, "Steel Gtr", 1, 0),
                                                        new patchInfo(0, 0, 71, "Nylon&Steel", 1, 0),
                                                        new patchInfo(0, 0, 117, "Mandolin", 1, 0),
                                                        new patchInfo(0, 0, 78, "Banjo", 1, 0),
                                                        new patchInfo(0, 0, 104, "Acous. Bs", 1, 0),
                                                        new patchInfo(0, 0, 103, "Bowed", 0, 0),
                                                        new patchInfo(0, 0, 101, "Finger Bs", 1, 0),
                                                        new patchInfo(0, 0, 102, "Fretless", 1, 0),
                                                        new patchInfo(0, 0, 105, "Picked Bs", 1, 0),
                                                        new patchInfo(0, 0, 72, "Rubb. Bs", 1, 0),
                                                        new patchInfo(0, 0, 99, "Tuba", 0, 0),
                                                        new patchInfo(0, 0, 100, "Tuba Mix", 1, 0),
                                                        new patchInfo(0, 0, 93, "Strings", 0, 0),
                                                        new patchInfo(0, 0, 89, "Sl.Strings", 0, 0),
                                                        new patchInfo(0, 0, 91, "HarpsiStr", 1, 0),
                                                        new patchInfo(0, 0, 118, "Violin", 0, 0),
                                                        new patchInfo(0, 0, 106, "Pizzicato", 1, 0),
                                                        new patchInfo(0, 0, 70, "Str&Choir", 0, 0),
                                                        new patchInfo(0, 0, 84, "ChorusLuh", 2, 0),
                                                        new patchInfo(0, 0, 85, "ChorusWoh", 2, 0),
                                                        new patchInfo(0, 0, 94, "ChoirAahs", 0, 0),
                                                        new patchInfo(0, 0, 81, "JazzScat1", 2, 0),
                                                        new patchInfo(0, 0, 82, "JazzScat2", 2, 0),
                                                        new patchInfo(0, 0, 83, "JazzScat3", 2, 0),
                                                        new patchInfo(0, 0, 86, "JazzDoos", 0, 0),
                                                        new patchInfo(0, 0, 73, "Pad Voices", 0, 0),
                                                        new patchInfo(0, 0, 95, "Brass", 0, 0),
                                                        new patchInfo(0, 0, 79, "Twin Trump", 0, 0),
                                                        new patchInfo(0, 0, 120, "Trumpet", 0, 0),
                                                        new patchInfo(0, 0, 90, "Muted Trum", 0, 0),
                                                        new patchInfo(0, 0, 121, "Trombone", 0, 0),
                                                        new patchInfo(0, 0, 122, "Alto Sax", 0, 0),
                                                        new patchInfo(0, 0, 80, "Tenor Sax1", 0, 0),
                                                        new patchInfo(0, 0, 123, "Tenor Sax2", 0, 0),
                                                        new patchInfo(0, 0, 125, "Clarinet", 0, 0),
                                                        new patchInfo(0, 0, 124, "Oboe", 0, 0),
                                                        new patchInfo(0, 0, 126, "Flute1", 0, 0),
                                                        new patchInfo(0, 0, 67, "Flute2", 0, 0),
                                                        new patchInfo(0, 0, 107, "PanFlute", 0, 0),
                                                        new patchInfo(0, 0, 74, "FrenchHorn", 0, 0),
                                                        new patchInfo(0, 0, 75, "Horn&Orc", 0, 0),
                                                        new patchInfo(0, 0, 109, "HighLand", 2, 0),
                                                        new patchInfo(0, 0, 108, "Zampogna", 2, 0)
                                                    };

    /**
     * Working bass list. On FR7X it is built from all 50 originals. On other models it is built
     * from the first 48, so "HighLand" and "Zampogna" are absent before AddExpansionToList runs.
     */
    static patchInfo[] _OrchestralBass_Patches;
    /**
     * Source table for the bass part, 50 entries, headed by patchInfo(110, 2, 0, "TW Pedal", ...).
     * It matches the upper table except for that head entry and the absence of "Steel Gtr2" and
     * "Muted Trum". The non-FR7X branch cuts the last two entries by position, not by name. An
     * entry appended after "Zampogna" would be cut instead, and "Zampogna" would survive.
     */
    static patchInfo[] _OrchestralBass_Patches_Original = {
                                                        new patchInfo(110, 2, 0, "TW Pedal", 0, 0),
                                                        new patchInfo(0, 0, 114, "Ac.Piano", 1, 0),
                                                        new patchInfo(0, 0, 69, "Oct.Piano", 1, 0),
                                                        new patchInfo(0, 0, 88, "El.Piano", 1, 0),
                                                        new patchInfo(0, 0, 77, "Vibe", 1, 0),
                                                        new patchInfo(0, 0, 115, "Harmonica", 0, 0),
                                                        new patchInfo(0, 0, 68, "Mute Harm", 0, 0),
                                                        new patchInfo(0, 0, 116, "Ac.Guitar", 1, 0),
                                                        new patchInfo(0, 0, 76, "Steel Gtr", 1, 0),
                                                        new patchInfo(0, 0, 71, "Nylon&Steel", 1, 0),
                                                        new patchInfo(0, 0, 117, "Mandolin", 1, 0),
                                                        new patchInfo(0, 0, 78, "Banjo", 1, 0),
                                                        new patchInfo(0, 0, 104, "Acous. Bs", 1, 0),
                                                        new patchInfo(0, 0, 103, "Bowed", 0, 0),
                                                        new patchInfo(0, 0, 101, "Finger Bs", 1, 0),
                                                        new patchInfo(0, 0, 102, "Fretless", 1, 0),
                                                        new patchInfo(0, 0, 105, "Picked Bs", 1, 0),
                                                        new patchInfo(0, 0, 72, "Rubb. Bs", 1, 0),
                                                        new patchInfo(0, 0, 99, "Tuba", 0, 0),
                                                        new patchInfo(0, 0, 100, "Tuba Mix", 1, 0),
                                                        new patchInfo(0, 0, 93, "Strings", 0, 0),
                                                        new patchInfo(0, 0, 89, "Sl.Strings", 0, 0),
                                                        new patchInfo(0, 0, 91, "HarpsiStr", 1, 0),
                                                        new patchInfo(0, 0, 118, "Violin", 0, 0),
                                                        new patchInfo(0, 0, 106, "Pizzicato", 1, 0),
                                                        new patchInfo(0, 0, 70, "Str&Choir", 0, 0),
                                                        new patchInfo(0, 0, 84, "ChorusLuh", 2, 0),
                                                        new patchInfo(0, 0, 85, "ChorusWoh", 2, 0),
                                                        new patchInfo(0, 0, 94, "ChoirAahs", 0, 0),
                                                        new patchInfo(0, 0, 81, "JazzScat1", 2, 0),
                                                        new patchInfo(0, 0, 82, "JazzScat2", 2, 0),
                                                        new patchInfo(0, 0, 83, "JazzScat3", 2, 0),
                                                        new patchInfo(0, 0, 86, "JazzDoos", 0, 0),
                                                        new patchInfo(0, 0, 73, "Pad Voices", 0, 0),
                                                        new patchInfo(0, 0, 95, "Brass", 0, 0),
                                                        new patchInfo(0, 0, 79, "Twin Trump", 0, 0),
                                                        new patchInfo(0, 0, 120, "Trumpet", 0, 0),
                                                        new patchInfo(0, 0, 121, "Trombone", 0, 0),
                                                        new patchInfo(0, 0, 122, "Alto Sax", 0, 0),
                                                        new patchInfo(0, 0, 80, "Tenor Sax1", 0, 0),
                                                        new patchInfo(0, 0, 123, "Tenor Sax2", 0, 0),
                                                        new patchInfo(0, 0, 125, "Clarinet", 0, 0),
                                                        new patchInfo(0, 0, 124, "Oboe", 0, 0),
                                                        new patchInfo(0, 0, 126, "Flute1", 0, 0),
                                                        new patchInfo(0, 0, 67, "Flute2", 0, 0),
                                                        new patchInfo(0, 0, 107, "PanFlute", 0, 0),
                                                        new patchInfo(0, 0, 74, "FrenchHorn", 0, 0),
                                                        new patchInfo(0, 0, 75, "Horn&Orc", 0, 0),
                                                        new patchInfo(0, 0, 109, "HighLand", 2, 0),
                                                        new patchInfo(0, 0, 108, "Zampogna", 2, 0)
                                                    };

    /**
     * Working chord list: the 42 originals on FR7X, or the first 40 on other models, each then
     * passed through AddExpansionToList.
     */
    static patchInfo[] _OrchestralChord_Patches;
    /**
     * Source table for the chord part, 42 entries, headed by patchInfo(110, 1, 0, "TW Lower",
     * ...). Compared with the upper table it leaves out every entry from "Acous. Bs" to "Tuba
     * Mix", plus "Steel Gtr2" and "Trumpet". It still ends with "HighLand" and "Zampogna", the two
     * entries the non-FR7X branch removes.
     */
    static patchInfo[] _OrchestralChord_Patches_Original = {
                                                        new patchInfo(110, 1, 0, "TW Lower", 0, 0),
                                                        new patchInfo(0, 0, 114, "Ac.Piano", 1, 0),
                                                        new patchInfo(0, 0, 69, "Oct.Piano", 1, 0),
                                                        new patchInfo(0, 0, 88, "El.Piano", 1, 0),
                                                        new patchInfo(0, 0, 77, "Vibe", 1, 0),
                                                        new patchInfo(0, 0, 115, "Harmonica", 0, 0),
                                                        new patchInfo(0, 0, 68, "Mute Harm", 0, 0),
                                                        new patchInfo(0, 0, 116, "Ac.Guitar", 1, 0),
                                                        new patchInfo(0, 0, 76, "Steel Gtr", 1, 0),
                                                        new patchInfo(0, 0, 71, "Nylon&Steel", 1, 0),
                                                        new patchInfo(0, 0, 117, "Mandolin", 1, 0),
                                                        new patchInfo(0, 0, 78, "Banjo", 1, 0),
                                                        new patchInfo(0, 0, 93, "Strings", 0, 0),
                                                        new patchInfo(0, 0, 89, "Sl.Strings", 0, 0),
                                                        new patchInfo(0, 0, 91, "HarpsiStr", 1, 0),
                                                        new patchInfo(0, 0, 118, "Violin", 0, 0),
                                                        new patchInfo(0, 0, 106, "Pizzicato", 1, 0),
                                                        new patchInfo(0, 0, 70, "Str&Choir", 0, 0),
                                                        new patchInfo(0, 0, 84, "ChorusLuh", 2, 0),
                                                        new patchInfo(0, 0, 85, "ChorusWoh", 2, 0),
                                                        new patchInfo(0, 0, 94, "ChoirAahs", 0, 0),
                                                        new patchInfo(0, 0, 81, "JazzScat1", 2, 0),
                                                        new patchInfo(0, 0, 82, "JazzScat2", 2, 0),
                                                        new patchInfo(0, 0, 83, "JazzScat3", 2, 0),
                                                        new patchInfo(0, 0, 86, "JazzDoos", 0, 0),
                                                        new patchInfo(0, 0, 73, "Pad Voices", 0, 0),
                                                        new patchInfo(0, 0, 95, "Brass", 0, 0),
                                                        new patchInfo(0, 0, 79, "Twin Trump", 0, 0),
                                                        new patchInfo(0, 0, 90, "Muted Trum", 0, 0),
                                                        new patchInfo(0, 0, 121, "Trombone", 0, 0),
                                                        new patchInfo(0, 0, 122, "Alto Sax", 0, 0),
                                                        new patchInfo(0, 0, 80, "Tenor Sax1", 0, 0),
                                                        new patchInfo(0, 0, 123, "Tenor Sax2", 0, 0),
                                                        new patchInfo(0, 0, 125, "Clarinet", 0, 0),
                                                        new patchInfo(0, 0, 124, "Oboe", 0, 0),
                                                        new patchInfo(0, 0, 126, "Flute1", 0, 0),
                                                        new patchInfo(0, 0, 67, "Flute2", 0, 0),
                                                        new patchInfo(0, 0, 107, "PanFlute", 0, 0),
                                                        new patchInfo(0, 0, 74, "FrenchHorn", 0, 0),
                                                        new patchInfo(0, 0, 75, "Horn&Orc", 0, 0),
                                                        new patchInfo(0, 0, 109, "HighLand", 2, 0),
                                                        new patchInfo(0, 0, 108, "Zampogna", 2, 0)
                                                    };

    /**
     * Working free-bass list: 51 originals on FR7X, or 49 on other models, before
     * AddExpansionToList is applied.
     */
    static patchInfo[] _OrchestralFreeBass_Patches;
    /**
     * Source table for the free-bass part, 51 entries. It shares the "TW Lower" head entry with
     * the chord table. Otherwise it holds the bass table's entries plus "Muted Trum", so it
     * differs from the upper table only in its head entry and in lacking "Steel Gtr2".
     */
    static patchInfo[] _OrchestralFreeBass_Patches_Original = {
                                                        new patchInfo(110, 1, 0, "TW Lower", 0, 0),
                                                        new patchInfo(0, 0, 114, "Ac.Piano", 1, 0),
                                                        new patchInfo(0, 0, 69, "Oct.Piano", 1, 0),
                                                        new patchInfo(0, 0, 88, "El.Piano", 1, 0),
                                                        new patchInfo(0, 0, 77, "Vibe", 1, 0),
                                                        new patchInfo(0, 0, 115, "Harmonica", 0, 0),
                                                        new patchInfo(0, 0, 68, "Mute Harm", 0, 0),
                                                        new patchInfo(0, 0, 116, "Ac.Guitar", 1, 0),
                                                        new patchInfo(0, 0, 76, "Steel Gtr", 1, 0),
                                                        new patchInfo(0, 0, 71, "Nylon&Steel", 1, 0),
                                                        new patchInfo(0, 0, 117, "Mandolin", 1, 0),
                                                        new patchInfo(0, 0, 78, "Banjo", 1, 0),
                                                        new patchInfo(0, 0, 104, "Acous. Bs", 1, 0),
                                                        new patchInfo(0, 0, 103, "Bowed", 0, 0),
                                                        new patchInfo(0, 0, 101, "Finger Bs", 1, 0),
                                                        new patchInfo(0, 0, 102, "Fretless", 1, 0),
                                                        new patchInfo(0, 0, 105, "Picked Bs", 1, 0),
                                                        new patchInfo(0, 0, 72, "Rubb. Bs", 1, 0),
                                                        new patchInfo(0, 0, 99, "Tuba", 0, 0),
                                                        new patchInfo(0, 0, 100, "Tuba Mix", 1, 0),
                                                        new patchInfo(0, 0, 93, "Strings", 0, 0),
                                                        new patchInfo(0, 0, 89, "Sl.Strings", 0, 0),
                                                        new patchInfo(0, 0, 91, "HarpsiStr", 1, 0),
                                                        new patchInfo(0, 0, 118, "Violin", 0, 0),
                                                        new patchInfo(0, 0, 106, "Pizzicato", 1, 0),
                                                        new patchInfo(0, 0, 70, "Str&Choir", 0, 0),
                                                        new patchInfo(0, 0, 84, "ChorusLuh", 2, 0),
                                                        new patchInfo(0, 0, 85, "ChorusWoh", 2, 0),
                                                        new patchInfo(0, 0, 94, "ChoirAahs", 0, 0),
                                                        new patchInfo(0, 0, 81, "JazzScat1", 2, 0),
                                                        new patchInfo(0, 0, 82, "JazzScat2", 2, 0),
                                                        new patchInfo(0, 0, 83, "JazzScat3", 2, 0),
                                                        new patchInfo(0, 0, 86, "JazzDoos", 0, 0),
                                                        new patchInfo(0, 0, 73, "Pad Voices", 0, 0),
                                                        new patchInfo(0, 0, 95, "Brass", 0, 0),
                                                        new patchInfo(0, 0, 79, "Twin Trump", 0, 0),
                                                        new patchInfo(0, 0, 120, "Trumpet", 0, 0),
                                                        new patchInfo(0, 0, 90, "Muted Trum", 0, 0),
                                                        new patchInfo(0, 0, 121, "Trombone", 0, 0),
                                                        new patchInfo(0, 0, 122, "Alto Sax", 0, 0),
                                                        new patchInfo(0, 0, 80, "Tenor Sax1", 0, 0),
                                                        new patchInfo(0, 0, 123, "Tenor Sax2", 0, 0),
                                                        new patchInfo(0, 0, 125, "Clarinet", 0, 0),
                                                        new patchInfo(0, 0, 124, "Oboe", 0, 0),
                                                        new patchInfo(0, 0, 126, "Flute1", 0, 0),
                                                        new patchInfo(0, 0, 67, "Flute2", 0, 0),
                                                        new patchInfo(0, 0, 107, "PanFlute", 0, 0),
                                                        new patchInfo(0, 0, 74, "FrenchHorn", 0, 0),
                                                        new patchInfo(0, 0, 75, "Horn&Orc", 0, 0),
                                                        new patchInfo(0, 0, 109, "HighLand", 2, 0),
                                                        new patchInfo(0, 0, 108, "Zampogna", 2, 0)
                                                    };


    /**
     * Each call starts again from the _Original tables, not from the previous working lists, so
     * running it twice gives the same inputs to AddExpansionToList both times. The branch rests
     * only on whether mainpage.fr_model equals StartUp.vacc.FR7X, so every other model value takes
     * the shortened path.
     */
    static void UpdateOrchestraLists(){
        // On FR7X every entry is kept, including the final "HighLand" and "Zampogna" of each
        // table.
        if (mainpage.fr_model == StartUp.vacc.FR7X){
            // Here the original arrays themselves are handed to AddExpansionToList. The other
            // branch passes fresh, shorter arrays for the bass, chord and free-bass lists.
            _Orchestral_Patches = Expansions.AddExpansionToList(_Orchestral_Patches_Original);
            _OrchestralBass_Patches = Expansions.AddExpansionToList(_OrchestralBass_Patches_Original);
            _OrchestralChord_Patches = Expansions.AddExpansionToList(_OrchestralChord_Patches_Original);
            _OrchestralFreeBass_Patches = Expansions.AddExpansionToList(_OrchestralFreeBass_Patches_Original);
        }else{
            // The upper list is treated the same on both branches: all 52 originals, "HighLand"
            // and "Zampogna" included, reach AddExpansionToList.
            _Orchestral_Patches = Expansions.AddExpansionToList(_Orchestral_Patches_Original); //create the list full, populated from original

            // Bass Section//
            //Resize the list
            _OrchestralBass_Patches = new patchInfo[_OrchestralBass_Patches_Original.length - 2]; //get size and reduce by 2 to drop the last two entries
            // The loop bound comes from the new, shorter array, so it reads indices 0 to length -
            // 3 of the original in order and never runs past its end. For the 50-entry bass table
            // that is indices 0..47, ending at "Horn&Orc". An original with fewer than two entries
            // would make the size above negative, and array creation would throw
            // NegativeArraySizeException.
            for (int i = 0; i < _OrchestralBass_Patches.length; i++){ //loop through new shorter list
                // Only references are copied, so the shortened array shares its patchInfo objects
                // with the original. A change made to an entry through the working list also shows
                // in the original.
                _OrchestralBass_Patches[i] = _OrchestralBass_Patches_Original[i];  //populate shorter list with appropriate values
            }
            // The shortened copy, not the original, goes to AddExpansionToList. So "HighLand" and
            // "Zampogna" cannot reach the result on these models, whatever the expansion adds.
            _OrchestralBass_Patches = Expansions.AddExpansionToList(_OrchestralBass_Patches);

            // Chord Section//
            //Resize the list
            _OrchestralChord_Patches = new patchInfo[_OrchestralChord_Patches_Original.length - 2]; //get size and reduce by 2 to drop the last two entries
            // Same prefix copy as the bass section: the 42-entry chord table becomes 40 entries,
            // indices 0..39, ending at "Horn&Orc".
            for (int i = 0; i < _OrchestralChord_Patches.length; i++){ //loop through new shorter list
                    _OrchestralChord_Patches[i] = _OrchestralChord_Patches_Original[i];  //populate shorter list with the leading values
            }
            // The field is reassigned to the result, replacing the 40-entry intermediate array
            // that was stored in it a moment earlier.
            _OrchestralChord_Patches = Expansions.AddExpansionToList(_OrchestralChord_Patches);
            // end Chord Section //


            // FreeBass //
            //Resize the list
            _OrchestralFreeBass_Patches = new patchInfo[_OrchestralFreeBass_Patches_Original.length - 2]; //get size and reduce by 2 to drop the last two entries
            // The 51-entry free-bass table becomes 49 entries, indices 0..48, again ending at
            // "Horn&Orc" with "HighLand" and "Zampogna" left out.
            for (int i = 0; i < _OrchestralFreeBass_Patches.length; i++){ //loop through new shorter list
                    _OrchestralFreeBass_Patches[i] = _OrchestralFreeBass_Patches_Original[i];  //populate shorter list with the leading values
            }
            // Last step of the non-FR7X branch. The free-bass input here matches the bass input
            // except for its "TW Lower" head and the extra "Muted Trum".
            _OrchestralFreeBass_Patches = Expansions.AddExpansionToList(_OrchestralFreeBass_Patches);
            // end FreeBass section //
        }
    }
}
