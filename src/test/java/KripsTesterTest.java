/*
 * Exercises KripsTester.main end to end: each test writes an input file into a fresh temporary
 * folder, runs main on its path and checks either the result file named after the input with
 * "_erg.txt" or, for bad calls, the console output.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KripsTesterTest {

    @Rule
    public TemporaryFolder FOrdner = new TemporaryFolder();

    /**
     * The input name and the result name are passed separately because the result name drops any
     * extension, e.g. XBEA2.txt gives XBEA2_erg.txt.
     */
    private String pruefe(String AName, String AInhalt, String AErgebnisName) throws IOException {
        File HFile = new File(FOrdner.getRoot(), AName);
        Files.writeString(HFile.toPath(), AInhalt);
        KripsTester.main(new String[]{HFile.getPath()});
        File HErgebnis = new File(FOrdner.getRoot(), AErgebnisName);
        // main schreibt im Standard-Zeichensatz
        return Files.readString(HErgebnis.toPath(), Charset.defaultCharset());
    }

    @Test
    public void duaDateiOhneFehler() throws IOException {
        // A lead record of 105 characters: VOSZ followed by 101 zeros.
        String HVorlaufsatz = "VOSZ" + "0".repeat(101);
        String HErgebnis = pruefe("EDUA0001", HVorlaufsatz + "\nDSKO1\nDSMEDEUEV1\nDSMEDEUEV2\nNCSZ1\n", "EDUA0001_erg.txt");
        assertTrue(HErgebnis, HErgebnis.startsWith("0 - keine Fehler"));
    }

    @Test
    public void satzOhneKennungIstFehler() throws IOException {
        String HErgebnis = pruefe("XBEA2.txt", "DSBE1\nXXBE2\n", "XBEA2_erg.txt");
        // The result file joins its lines with CRLF, although the input used LF.
        assertEquals("2 - es gibt Fehler\r\nFehler: Datensatz beginnt nicht mit DS: XXBE2", HErgebnis);
    }

    @Test
    public void falscherAufruf() throws IOException {
        PrintStream HOut = System.out;
        ByteArrayOutputStream HAusgabe = new ByteArrayOutputStream();
        // Captures everything main prints, so both messages can be checked afterwards.
        System.setOut(new PrintStream(HAusgabe, true));
        try {
            KripsTester.main(new String[0]);
            File HLeer = FOrdner.newFile("XBEA3.txt");
            KripsTester.main(new String[]{HLeer.getPath()});
        } finally {
            // Restores the real stdout even if main throws.
            System.setOut(HOut);
        }
        assertTrue(HAusgabe.toString().contains("Kein Parameter als Filename."));
        assertTrue(HAusgabe.toString().contains("Datei ohne Inhalt"));
        // An empty input must not produce a result file.
        assertFalse(new File(FOrdner.getRoot(), "XBEA3_erg.txt").exists());
    }
}
