/*
 * Drives ExtTextField through its document and focus handling. It covers a text field with a shown
 * prefix and a length limit, integer and long fields with a digit limit, and double fields with
 * limited decimals and locale separators. The default locale is US in each test and is put back
 * afterwards.
 */
package de.com.calterel.richclient.node;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Locale;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of ExtTextField's text, integer and double uses.
 */
class ExtTextFieldTest {

    private Locale m_Locale;

    @BeforeEach
    void useUsLocale() {
        m_Locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @AfterEach
    void restoreLocale() {
        Locale.setDefault(m_Locale);
    }

    /**
     * Inserts at the end, as typing would, and returns the whole document with the prefix, so a
     * refused insert shows as unchanged text.
     */
    private static String type(ExtTextField field, String text) throws BadLocationException {
        Document doc = field.getDocument();
        doc.insertString(doc.getLength(), text, null);
        return doc.getText(0, doc.getLength());
    }

    @Test
    void textKeepsPrefixAndMaximumLength() throws BadLocationException {
        ExtTextField field = new ExtTextField();
        field.setOptions("ID-", 5, ExtTextField.USE_TEXT);
        field.setText("ab");
        // getText leaves out the prefix that the document holds. At five characters further input
        // is dropped, and setText cuts a longer text down to five.
        assertEquals("ID-abc", type(field, "c"));
        assertEquals("abc", field.getText());
        assertEquals("ID-abc", type(field, "def"));
        field.setText("abcdefgh");
        assertEquals("ID-abcde", field.getDocument().getText(0, field.getDocument().getLength()));
        field.setText("");
        // focusLost on an empty text field keeps it empty, while the number fields get a zero.
        field.focusLost(null);
        assertEquals("", field.getText());
    }

    @Test
    void integerRefusesLettersAndTooManyDigits() throws BadLocationException {
        ExtTextField field = new ExtTextField();
        field.setOptions(3, ExtTextField.USE_INTEGER);
        // The field starts with no value, so this is null until focusLost fills in 0.
        assertNull(field.getIntegerValue());
        field.focusLost(null);
        assertEquals(0, field.getIntegerValue());
        field.setText("12");
        // A letter is refused, and so is a fourth digit once the limit of three is reached.
        assertEquals("12", type(field, "a"));
        assertEquals("123", type(field, "3"));
        assertEquals("123", type(field, "4"));
        assertEquals(123, field.getIntegerValue());

        field.setOptions(12, ExtTextField.USE_LONG);
        field.setText("12345678901");
        assertEquals(12345678901L, field.getLongValue());
    }

    @Test
    void doubleLimitsDecimalPlaces() throws BadLocationException {
        ExtTextField field = new ExtTextField();
        field.setOptionsForDouble(4, 2);
        field.setText("12.5");
        // setText pads to two decimals, so 12.5 shows as 12.50, and a third decimal is refused.
        assertEquals("12.50", type(field, "1"));
        assertEquals(12.5, field.getDoubleValue());
        field.getDocument().remove(0, field.getDocument().getLength());
        assertNull(field.getDoubleValue());
        field.focusLost(null);
        assertEquals(0.0, field.getDoubleValue());
        // setText adds the US grouping comma, and getDoubleValue still parses the grouped text.
        field.setText("1234.5");
        assertEquals("1,234.50", field.getText());
        assertEquals(1234.5, field.getDoubleValue());
    }

    @Test
    void doubleFollowsTheLocaleSeparators() {
        // In Germany the decimal separator is a comma. In Swiss German it is a dot, so "12.5"
        // still parses to 12.5.
        Locale.setDefault(Locale.GERMANY);
        ExtTextField field = new ExtTextField();
        field.setOptionsForDouble(4, 2);
        field.focusLost(null);
        assertEquals("0,00", field.getText());

        Locale.setDefault(new Locale("de", "CH"));
        field = new ExtTextField();
        field.setOptionsForDouble(4, 2);
        field.setText("12.5");
        assertEquals(12.5, field.getDoubleValue());
    }
}
