/*
 * Swing field that keeps a fixed prefix in front of the user's input and limits input by mode:
 * free text, integer, long or double. The setOptions methods store the prefix, the length limit
 * and the mode, and setUse derives a regex from the mode. ExtDocument then checks every insert
 * against the limit and the regex, and beeps instead of inserting when a check fails. getText
 * strips the prefix, the typed getters parse what remains, keyPressed keeps the caret out of the
 * prefix, and focusLost fills empty numeric fields with zero.
 */
package de.com.calterel.richclient.node;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Extended JFormattedTextField with a fixed prefix and input restrictions
 * for text, integer, long and double values.
 */

public class ExtTextField extends JFormattedTextField implements KeyListener, FocusListener {
	
	private String m_PreString = "";												// Prefix fixed Text
	private int m_PreStringLength = 0;												// Length of fixed Text
	/**
	 * Regex tail matched after "^" and the prefix in insertString; it stays empty in text mode,
	 * where no pattern test runs.
	 */
	private String m_KeyAllowed = null;												// allowed Character
	private int m_MaxLength = 40;													// number of maximum characters
	private int m_Decimal = 2;														// for double: number of decimal points
	private int m_Use = USE_TEXT;													// use Field for text, integer, double or long
	private String m_DecimalPoint = ".";											// "." or ","
	private String m_ThousandSeparator = ",";										// "," or "."
	private DecimalFormat m_DecimalFormat;
	private DecimalFormatSymbols m_DecimalFormatSymbols;
		
	public static final int USE_TEXT = 0;											// use as alpha-numeric
	public static final int USE_INTEGER = 1;										// use as integer
	public static final int USE_DOUBLE = 2;											// use as floating point numbers
	public static final int USE_LONG = 3;											// use as long
	
	public ExtTextField() {
		initExtTextField();
	}
	
	// **************************************************************************
	
	public void setOptions(String preString, int maxLength, int use) {
		setPreString(preString);
		setMaxLength(maxLength);
		setUse(use);
	}
	
	public void setOptions(int maxLength, int use) {
		setPreString("");
		setMaxLength(maxLength);
		setUse(use);
	}
	
	public void setOptionsForString(int maxLength) {
		setOptions(maxLength, USE_TEXT);
	}
	
	/**
	 * The length limit is the pre-decimal digits plus the decimals plus the point, so preDecimal 5
	 * and decimal 2 give 8. insertString recovers the 5 as m_MaxLength - m_Decimal - 1.
	 */
	public void setOptionsForDouble(int preDecimal, int decimal) {
		setOptions(preDecimal + decimal + 1, USE_DOUBLE);
		String sDecimalPattern = ".00";
		// Only 1 and 0 change the fixed part; any other count keeps two fixed decimals, and
		// "######" shows up to six more when present.
		if (decimal == 1) sDecimalPattern = ".0";
		else if (decimal == 0)	sDecimalPattern = "";
		// Uses the default-locale symbols read in initExtTextField, so with English symbols 1234.5
		// formats as "1,234.50".
		m_DecimalFormat = new DecimalFormat("###################################0" + sDecimalPattern + "######", m_DecimalFormatSymbols);
		m_DecimalFormat.setGroupingUsed(true);
		m_DecimalFormat.setGroupingSize(3);
		setDecimal(decimal);
	}
	
	private void setPreString(String preString) {
		m_PreString = preString;
		m_PreStringLength = m_PreString.length();
	}
	
	private void setMaxLength(int maxLength) {
		m_MaxLength = maxLength;
	}
	
	private void setDecimal(int maxDecimal) {
		m_Decimal = maxDecimal;
	}
	
	private void setUse(int use) {
		m_Use = use;
		switch (m_Use) {
			case USE_INTEGER:
			case USE_LONG:
				m_KeyAllowed = "?[0-9]+$";		// + prefix
				break;
			case USE_DOUBLE:
				// Each separator is escaped with a backslash. With English symbols this accepts
				// digits, optional ",ddd" groups, at most one "." and then digits, so "1,234.5"
				// passes and "12,34" fails.
				m_KeyAllowed = "[0-9]*(\\".concat(m_ThousandSeparator).concat("\\d{3})*+\\").concat(m_DecimalPoint).concat("{0,1}[0-9]*$"); // + prefix
				break;
			case USE_TEXT:
			default:
			m_KeyAllowed = "";			
		}
	}
	
	public boolean isInteger() {
		return m_Use == USE_INTEGER;
	}
	
	public boolean isLong() {
		return m_Use == USE_LONG;
	}
	
	public boolean isDouble() {
		return m_Use == USE_DOUBLE;
	}
	
	public boolean isText() {
		return m_Use == USE_TEXT;
	}
	
	private void initExtTextField() {
		// Separators are read once from the default locale. setUse and setOptionsForDouble build
		// on them, so this runs in the constructor before any options are set.
		m_DecimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
		m_DecimalPoint = String.valueOf(m_DecimalFormatSymbols.getDecimalSeparator());			// . or ,
		m_ThousandSeparator = String.valueOf(m_DecimalFormatSymbols.getGroupingSeparator());	// , or .
		
		setDocument(new ExtDocument());
		addKeyListener(this);
		addFocusListener(this);
	}
	
	@Override
	public String getText() {
		String txt = super.getText();
		// Drops the first m_PreStringLength characters when the text contains the prefix and is
		// longer than it; text holding only the prefix, or lacking it, reads as "".
		if (txt.contains(m_PreString) && txt.length() > m_PreStringLength) {
			txt = txt.substring(m_PreStringLength);
		} else {
			txt = "";
		}
		return txt;
	}

	// **************************************************************************
	
    // Prefix
	@Override
    public void setText(String text) {	
        // The prefix is added only when it is absent, so passing an already prefixed value does
        // not double it.
        if (!text.contains(m_PreString)) {
          text = m_PreString + text;
        }
		if (isDouble()) {
			// new Double parses with "." whatever the locale, and the result is reformatted with
			// grouping and fixed decimals.
			text = m_DecimalFormat.format(new Double(text));
		}
		super.setText(text);
      }
	
	// **************************************************************************
	
	public Integer getIntegerValue() {
		String txt = getText();
		if (txt != null && !txt.isEmpty()) {
			return Integer.valueOf(txt);
		}else {
			return null;
		}
	}
	
	public Long getLongValue() {
		String txt = getText();
		if (txt != null && !txt.isEmpty()) {
			return Long.valueOf(txt);
		}else {
			return null;
		}
	}
	
	public Double getDoubleValue() {
		String txt = getText();
		if (txt != null && !txt.isEmpty()) {
			// Grouping separators are stripped and a comma decimal point becomes ".", so German
			// "1.234,5" yields 1234.5.
			txt = txt.replace(m_ThousandSeparator, "");
			return Double.valueOf(txt.replace(',','.'));
		}else {
			return null;
		}
	}

	// **************************************************************************
	
	class ExtDocument extends PlainDocument {
		
		public ExtDocument() {
			super();
		}

		@Override
		public void insertString(int offset, String text, AttributeSet attributes)
				throws BadLocationException {
			if (text != null) {
				String strAll = getText(0, getLength()) + text;						// for double: thousand separators not counted
				// Compares the length after the insert with the limit plus the prefix length; for
				// doubles grouping separators are ignored, so "1,234.50" counts as 7.
				if ((isDouble() ? strAll.replace(m_ThousandSeparator, "") : strAll).length() > (m_MaxLength + m_PreStringLength)) {
					if (isInteger() || isLong() || isDouble()) {
						Toolkit.getDefaultToolkit().beep();
						return;
					} else {												
						// An oversized insert into an empty text field, such as a 50-character
						// paste with limit 40, is cut to its first 40 characters; any other
						// oversized insert is refused.
						if (getLength() == 0) {
							text = text.substring(0, m_MaxLength + m_PreStringLength);
						} else {
							Toolkit.getDefaultToolkit().beep();
							return;
						}
					}
				}
				if (isInteger() || isLong() || isDouble()) {
					String strTest = "";
					if (offset >= 0) {
						// strTest is the whole content as it would read after the insert, prefix
						// included.
						strTest = getText(0, offset) +text;
						if (offset < getLength()) {
							strTest = strTest +getText(offset,getLength() -offset);
						}
					}else {
						strTest = text;	
					}

					if (isDouble()) {
						int iDecimalPos = strTest.indexOf(m_DecimalPoint);
						int iPreDecimalLaenge = m_MaxLength - m_Decimal - 1;
						if (iDecimalPos < 0){
							if (strTest.replace(m_ThousandSeparator, "").length() > iPreDecimalLaenge) {
								Toolkit.getDefaultToolkit().beep();
								return;
							}
						} else if (iDecimalPos > offset) {
							if (strTest.substring(0, iDecimalPos).replace(m_ThousandSeparator, "").length() > iPreDecimalLaenge) {
								Toolkit.getDefaultToolkit().beep();
								return;
							}
						} else {
							// The insert lies at or after the point, so the characters after it
							// are counted. With two decimals, typing "5" into "12.34" gives 3 and
							// is refused.
							int iDecimalLaenge = strTest.substring(iDecimalPos).length() - 1;
							if (iDecimalLaenge > m_Decimal) {
								Toolkit.getDefaultToolkit().beep();
								return;
							}
						}
					}
					
					if (!strTest.matches("^" + m_PreString + m_KeyAllowed)) {
						Toolkit.getDefaultToolkit().beep();
						return;
					}
				}				
			}
			// Only inserts are checked here; removals go through PlainDocument unchanged.
			super.insertString(offset, text, attributes);
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	// Keeps the caret out of the fixed prefix
	@Override
	public void keyPressed(KeyEvent e) {
		// Caret positions up to m_PreStringLength lie in or at the end of the prefix. With prefix
		// "ID-", Backspace at caret 3 is blocked, and Home from caret 7 jumps to 3.
		if (m_PreStringLength > 0) {
			if ((e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_HOME)
					&& getCaretPosition() <= m_PreStringLength) {
				Toolkit.getDefaultToolkit().beep();
				e.consume();
			} else if ((e.getKeyCode() == KeyEvent.VK_HOME)) {
				setCaretPosition(m_PreStringLength);
				e.consume();
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Empty numeric fields get zero through setText, which adds the prefix and formats doubles
		// with the configured decimals.
		if (getText() == null || getText().isEmpty()) {					
			if (isInteger() || isLong()) {
				setText("0");
			} else if (isDouble()) {
				setText("0.0");				
			}
		}
	}
}
