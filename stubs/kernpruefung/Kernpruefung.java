// Stand-in for the DSRV Kernprüfung interface, with only what KripsTester calls.
package kernpruefung;

public interface Kernpruefung {

    Rueckgabe pruefe(String ADatensatz, String AVorlaufsatz);
}
