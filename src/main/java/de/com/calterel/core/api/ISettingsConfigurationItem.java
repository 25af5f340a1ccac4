package de.com.calterel.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

/**
 * Zugriff auf die weiteren Einstellungen des Exportes.
 * 
 */
public interface ISettingsConfigurationItem extends IConfigurationItem
{
   /**
    * Der Remarkname fuer den Report.
    */
   Element<String> getReportName();

   /**
    * Datentyp für Export auswählen.
    */
   Element<Integer> getDataSelection();
   
   /**
    * Bei einem Laden teil des CB nicht erfolgreich.
    */
   void setElementFailureStatus();
}
