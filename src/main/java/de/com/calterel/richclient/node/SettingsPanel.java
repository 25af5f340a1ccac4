package de.com.calterel.richclient.node;

import de.com.calterel.core.api.ISettingsConfigurationItem;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * TeEx Settings panel Class.
 */
public class SettingsPanel extends javax.swing.JPanel {

	/**
	 * Set once in setConfiguration. The listeners dereference it, so they are attached only after
	 * it is assigned.
	 */
	private ISettingsConfigurationItem m_Conf;

	private final ItemListenerImpl m_ItemListener;
	private final DocumentListenerImpl m_DocumentListener;

	/**
	 * Creates new form SettingsPanel
	 */
	public SettingsPanel() {
		initComponents();		
		// The listeners are created after initComponents and attached in setConfiguration, so
		// building the form fires nothing into the configuration.
		m_ItemListener = new ItemListenerImpl();
		m_DocumentListener = new DocumentListenerImpl();
	}

	@Override
	public String getName() {
		return Bundle.TeEx_Settings_Title();
	}
	
	/**
	 * Call once per panel: a second call adds the two combo entries and both listeners again.
	 */
	protected void setConfiguration(ISettingsConfigurationItem iConfigurationItem) {
		m_Conf = iConfigurationItem;

		// Replaces the placeholder texts set in initComponents with the bundle texts.
		lbReportName.setText(Bundle.TeEx_Settings_ReportName());
		lbDataSelection.setText(Bundle.TeEx_Settings_DataSelection());

		// The value is set before the listener is attached, so loading it is not written back.
		tfReportName.setText(m_Conf.getReportName().getValue());
		tfReportName.getDocument().addDocumentListener(m_DocumentListener);

		// Item order is the stored value: index 0 is events, index 1 is transients. The
		// configuration's data selection is used directly as the index.
		cbDataSelection.addItem(Bundle.TeEx_Settings_DataSelection_Events());
		cbDataSelection.addItem(Bundle.TeEx_Settings_DataSelection_Transients());
		cbDataSelection.setSelectedIndex(m_Conf.getDataSelection().getValue());
		// Attached after the initial selection, so neither addItem nor setSelectedIndex writes
		// into the configuration.
		cbDataSelection.addItemListener(m_ItemListener);
		
		// Update failure status
		m_Conf.setElementFailureStatus();
	}

	/**
	 * Hook run after each change. lbErrMsg is laid out but gets no text in this class.
	 */
	protected void updateFailureStatus() {
		// Nothing to display here
	}

    class ItemListenerImpl implements ItemListener {
    	
        /**
         * Invoked when an item has been selected or deselected by the user. The code
         * written for this method performs the operations that need to occur when an
         * item is selected (or deselected).
         *
         * @param evt the event to be processed
		 */
		@Override
		public void itemStateChanged(ItemEvent evt) {
			// A change fires DESELECTED and then SELECTED, so the update runs twice. Each run
			// stores the current selected index, so the result is the same.
			if (evt.getStateChange() == ItemEvent.SELECTED ||
					evt.getStateChange() == ItemEvent.DESELECTED) {
				ItemSelectable item = evt.getItemSelectable();
				if (item instanceof JComboBox) {
					int index = ((JComboBox<?>) item).getSelectedIndex();
					if (evt.getSource() == cbDataSelection) {
						m_Conf.getDataSelection().setValue(index);						
					}
				}
				// Need to call set element failure status!!
				m_Conf.setElementFailureStatus();
				updateFailureStatus();
			}
		}
    	
    }
    
    
    private class DocumentListenerImpl implements DocumentListener {

        /**
         * Gives notification that there was an insert into the document. The range
         * given by the DocumentEvent bounds the freshly inserted region.
         *
         * @param evt the document event
         */
        @Override
        public void insertUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        /**
         * Gives notification that a portion of the document has been removed. The
         * range is given in terms of what the view last saw (that is, before
         * updating sticky positions).
         *
         * @param evt the document event
         */
        @Override
        public void removeUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        /**
         * Gives notification that an attribute or set of attributes changed.
         *
         * @param evt the document event
         */
        @Override
        public void changedUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }
    }

    /**
     * Every edit of the report name copies the full text into the configuration and refreshes the
     * failure status.
     */
    private void updateFromDocumentChange(DocumentEvent evt) {
        if (evt.getDocument() == tfReportName.getDocument()) {
        	m_Conf.getReportName().setValue(tfReportName.getText());
        }
		// Need to call set element failure status!!
		m_Conf.setElementFailureStatus();
		updateFailureStatus();
    }
    
	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {
		lbErrMsg = new javax.swing.JLabel();
		tfReportName = new javax.swing.JTextField();
		lbReportName = new javax.swing.JLabel();
		lbDataSelection = new javax.swing.JLabel();
		cbDataSelection = new javax.swing.JComboBox<>();

		setMinimumSize(new java.awt.Dimension(20, 18));
		setName("Form"); // NOI18N

		// Red error label placed at the bottom of the form.
		lbErrMsg.setForeground(new java.awt.Color(255, 0, 0));
		lbErrMsg.setName("lbErrMsg"); // NOI18N

		tfReportName.setName("tfReportName"); // NOI18N

		lbReportName.setText("Report Name");
		lbReportName.setName("lbReportName"); // NOI18N

		lbDataSelection.setText("Data Selection");
		lbDataSelection.setName("lbDataSelection"); // NOI18N

		cbDataSelection.setName("cbDataSelection"); // NOI18N

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addContainerGap()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(lbErrMsg, javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(lbReportName).addComponent(lbDataSelection))
										.addGap(190, 190, 190)
										.addGroup(layout
												.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
												.addComponent(tfReportName, javax.swing.GroupLayout.DEFAULT_SIZE, 203,
														Short.MAX_VALUE)
												.addComponent(cbDataSelection, 0, javax.swing.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE))
										.addGap(0, 11, Short.MAX_VALUE)))
						.addContainerGap()));

		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout
				.createSequentialGroup().addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(tfReportName, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(lbReportName))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(lbDataSelection).addComponent(cbDataSelection,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(235, 235, 235).addComponent(lbErrMsg).addContainerGap(
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		tfReportName.getAccessibleContext().setAccessibleName("");
		lbReportName.getAccessibleContext().setAccessibleName("lbReportName"); // NOI18N
		cbDataSelection.getAccessibleContext().setAccessibleName("cbDataSelection"); // NOI18N
	}


	private javax.swing.JComboBox<String> cbDataSelection;
	private javax.swing.JLabel lbDataSelection;
	private javax.swing.JLabel lbErrMsg;
	private javax.swing.JLabel lbReportName;
	private javax.swing.JTextField tfReportName;
}
