// Stand-in for the DSRV Kernprüfung result, with only what KripsTester calls.
package kernpruefung;

import java.util.List;

public class Rueckgabe {

    private final int FReturnCode;
    private final List<String> FRueckgabeMeldungen;

    public Rueckgabe(int AReturnCode, List<String> ARueckgabeMeldungen) {
        FReturnCode = AReturnCode;
        FRueckgabeMeldungen = ARueckgabeMeldungen;
    }

    public int getReturnCode() {
        return FReturnCode;
    }

    public List<String> getRueckgabeMeldungen() {
        return FRueckgabeMeldungen;
    }
}
