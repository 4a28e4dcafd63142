// Stand-in for the DSRV KRIPS Kernprüfung: none of its rules, only the record identifier.
// Each record (one line) that does not begin with DS is an error (return code 2), else 0.
package de.deutscherv.dsrv.kernpruefung.krips.impl;

import java.util.ArrayList;
import java.util.List;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

public class Krips implements Kernpruefung {

    @Override
    public Rueckgabe pruefe(String ADatensatz, String AVorlaufsatz) {
        List<String> HMeldungen = new ArrayList<>();
        for (String HSatz : ADatensatz.split("\r\n")) {
            if (!HSatz.startsWith("DS")) {
                HMeldungen.add("Fehler: Datensatz beginnt nicht mit DS: " + HSatz);
            }
        }
        return new Rueckgabe(HMeldungen.isEmpty() ? 0 : 2, HMeldungen);
    }
}
