/*
 * Command-line check runner that reads the text file named by the first argument and passes its
 * content plus a header string to a Krips checker. It then writes a German result line and any
 * returned messages to a sibling file ending in "_erg.txt". If characters 1 to 3 of the file name
 * are "DUA", the first 105 characters of the content become the header and the record is cut out.
 * Otherwise those three name characters themselves are the header. main drives the flow and the
 * static helpers handle naming, reading and writing.
 */
import de.deutscherv.dsrv.kernpruefung.krips.impl.Krips;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

public class KripsTester {

    public static void main(String[] args) {
        if (args.length < 1) {
            System.out.println("Kein Parameter als Filename.");
            return;
        }
        String HFilename = args[0];
        // myReadFile returns an empty string when reading fails, so a missing file also ends at
        // the empty check below.
        String HDatensatz = myReadFile(HFilename);
        if (HDatensatz.isEmpty()) {
            System.out.println("Datei ohne Inhalt " + HFilename + ".");
            return;
        }
        File HFile = new File(HFilename);
        String HOnlyFilename = HFile.getName();
        // Takes characters 1 to 3, so "xDUA01.txt" yields "DUA"; a name shorter than four
        // characters throws StringIndexOutOfBoundsException.
        String HVorlaufsatz = HOnlyFilename.substring(1, 4);
        if (HVorlaufsatz.contentEquals("DUA")) { //Vorlaufsatz abtrennen, Datenblock von DSMEDEUEV bis vor NCSZ ausschneiden
            HVorlaufsatz = HDatensatz.substring(0, 105);
            // The end index is exclusive, so "NCSZ" is not included; both markers must be present
            // and in order, or substring throws.
            HDatensatz = HDatensatz.substring(HDatensatz.indexOf("DSMEDEUEV"), HDatensatz.indexOf("NCSZ"));
        }
        System.out.println(" Verfahren:            " + HVorlaufsatz);
        Kernpruefung HKrips = new Krips();
        Rueckgabe HRueckgabe = HKrips.pruefe(HDatensatz, HVorlaufsatz);
        String HRueckMeldung = "";
        // A return code outside 0 to 6 leaves the message empty.
        switch (HRueckgabe.getReturnCode()) {
            case 0:
                HRueckMeldung = "0 - keine Fehler, erfolgreiche Prüfung";
                break;
            case 1:
                HRueckMeldung = "1 - es gibt Hinweise";
                break;
            case 2:
                HRueckMeldung = "2 - es gibt Fehler";
                break;
            case 3:
                HRueckMeldung = "3 - es gibt Hinweise und Fehler";
                break;
            case 4:
                HRueckMeldung = "4 - technischer Fehler";
                break;
            case 5:
                HRueckMeldung = "5 - Fehler bei der Verarbeitung im KRIPS";
                break;
            case 6:
                HRueckMeldung = "6 - Fehler bei der Schemavalidierung (nur XMLKernprüfungen)";
                break;
        }
        // Codes 0 and 6 write only the status line; codes 1 to 5 also append each message after a
        // CRLF and echo it to the console.
        switch (HRueckgabe.getReturnCode()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                for (String HRueckgabeMeldung : HRueckgabe.getRueckgabeMeldungen()) {
                    HRueckMeldung += "\r\n" + HRueckgabeMeldung;
                    System.out.println(HRueckgabeMeldung);
                }
                break;
            default:
        }
        // For example, "dir/a.txt" becomes "dir/a_erg.txt".
        String HRueckmeldungFilename = changeFileExtension(HFile, "_erg.txt");
        myWriteFile(HRueckmeldungFilename, HRueckMeldung);
    }

    public static String changeFileExtension(File AFile, String ANewExtension) {
        int i = AFile.getName().lastIndexOf('.');
        // Only the last dot counts, so "a.b.txt" keeps "a.b"; a name without a dot is kept whole.
        String HFilenameBase = i < 0 ? AFile.getName() : AFile.getName().substring(0, i);
        String HParent = AFile.getParent();
        return (HParent == null ? "" : HParent + "/") + HFilenameBase + ANewExtension;
    }

    public static String myReadFile(String AFilename) {
        String HCurrentLine;
        String HResultString = "";
        try (BufferedReader HBufferReader = new BufferedReader(new FileReader(AFilename))) {
            while ((HCurrentLine = HBufferReader.readLine()) != null) {
                // Every line is rejoined with CRLF, so the result ends with CRLF even if the file
                // did not.
                HResultString += HCurrentLine + "\r\n";
            }
        } catch (IOException ex) {
            System.out.println(ex.getMessage());
        }

        return HResultString;
    }

    public static void myWriteFile(String AFilename, String AMeldung) {
        try (BufferedWriter HBufferWriter = new BufferedWriter(new FileWriter(AFilename))) {
            HBufferWriter.write(AMeldung);
        } catch (IOException ex) {
            // A write failure is only printed, so the caller cannot tell whether the result file
            // exists.
            ex.printStackTrace();
        }

    }
}
