package com.ibm.ws.sibx.migration.internal;

import com.ibm.wsspi.migration.document.Document;
import com.ibm.wsspi.migration.document.TransformMappingKey;
import com.ibm.wsspi.migration.document.wccm.BasicWCCMDocumentProcessor;
import com.ibm.wsspi.migration.document.wccm.WCCMDocumentProcessorHelper;
import com.ibm.wsspi.migration.transform.DocumentTransform;

/**
 * Document processor called to handle the serviceregistries.xml file during
 * WCCM conversion.
 */
public class ServiceRegistriesDocumentProcessor extends BasicWCCMDocumentProcessor
{

    /**
     * Registered for serviceregistries.xml by SIBXWASMigrationModification. All processing is
     * inherited, and getTemplateDocument supplies no template.
     */
    public ServiceRegistriesDocumentProcessor(DocumentTransform transform, TransformMappingKey key, WCCMDocumentProcessorHelper helper) throws Exception
    {
        super(transform, key, helper);
    }

    /* (non-Javadoc)
     * @see com.ibm.wsspi.migration.document.wccm.BasicWCCMDocumentProcessor#getTemplateDocument()
     */
    public Document getTemplateDocument() throws Exception
    {
        // No template document is provided.
        return null;
    }
         
}
