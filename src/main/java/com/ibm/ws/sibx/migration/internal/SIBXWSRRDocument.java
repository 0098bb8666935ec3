package com.ibm.ws.sibx.migration.internal;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wsspi.migration.document.BasicDocument;
import com.ibm.wsspi.migration.document.DocumentCollection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Vector;

/**
 * Migration document that holds its file contents as a list of lines,
 * each ending with the line separator.
 */
public class SIBXWSRRDocument extends BasicDocument {

	/**
     * The COPYRIGHT field contains the copyright notice for this file.
     */
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n5724-I82 5724-L01 5655-N53 5655-R15            \nCopyright IBM Corporation 2007, 2008 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * The $sccsid field contains the SCCS information for this file.
     */
    public static final String $sccsid =
        "@(#) 1.1 SIBXSRVR/ws/code/sibx.migration/src/com/ibm/ws/sibx/migration/internal/SIBXWSRRDocument.java, WESB.install, BPM75.SIBXSRVR, o1129.11 08/11/07 10:42:54 [7/26/11 00:28:59]";

    private static TraceComponent _tc =
        Tr.register(
            SIBXWSRRDocument.class,
            null,
            SIBXConstants.SIBX_MIGRATION_MSG_BUNDLE);

	/**
	 * Holds one entry per line, each ending with lineSeparator. getFileContents returns this same
	 * Vector, so callers edit it in place and close writes those edits.
	 */
	private Vector _vFileContents = new Vector();

	private byte _bArray[] = null;

	/**
	 * Every line read gets this platform separator whatever terminator the input used, so "\r\n"
	 * input is written back with "\n" where the separator is "\n".
	 */
	private static String lineSeparator = System.getProperty("line.separator");
	DocumentCollection _dc;
	
	

	/**
	 * Constructor
	 * 
	 * @param fileName
	 *            - File name of the document it represents
	 * @param dc
	 *            - Document collection
	 * @throws IllegalArgumentException
	 */
	public  SIBXWSRRDocument(String fileName, DocumentCollection dc)
		throws IllegalArgumentException {
		super(fileName, dc);
		_dc = dc;
	
	}

	/**
	 * Gets the file contents of the document, as a List
	 * @return List of file contents
	 */
	public List getFileContents() {
		return _vFileContents;
	}

	
	/**
	 * Writes the file contents, whose lines already carry their line
	 * separators, into the byte array that backs getInputStream.
	 * 
	 * @throws Exception
	 */
	public void close() throws Exception {

		Tr.entry(_tc, "close");

		// Create a ByteArrayOutputStream
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();

		try {
			BufferedWriter awriter =
				new BufferedWriter(new OutputStreamWriter(bOut, "8859_1"));

			for (int i = 0; i < _vFileContents.size(); i++) {
				// line terminations should be in each line
				awriter.write((String) _vFileContents.get(i));
			}
			// Closing flushes the buffered writer into bOut; without it toByteArray would miss the
			// buffered tail.
			awriter.close();

		} catch (UnsupportedEncodingException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}

		// From here on getInputStream returns the rewritten bytes instead of the ones read in.
		_bArray = bOut.toByteArray();
	}

	/**
	 * Sets the file contents of the SIBX WSRR document given an InputStream
	 * 
	 * @param inStream
	 *            File contents of document as an InputStream
	 * @throws Exception
	 */

	public void setInputStream(InputStream inStream) throws Exception {

		Tr.entry(_tc, "setInputStream", inStream);

		// Must run before the lines are read: it drains inStream into _bArray and returns a fresh
		// stream over those bytes, so getInputStream yields the original contents until close.
		inStream= setInitialState(inStream);

		// Replaces the list, so a list taken from getFileContents earlier is no longer the one
		// close writes.
		_vFileContents = new Vector();
		String line = null;
		BufferedReader in = null;

		try {
			in = new BufferedReader(new InputStreamReader(inStream, "8859_1"));

			while ((line = in.readLine()) != null) {
				// readLine strips "\n", "\r" or "\r\n"; a last line without a terminator still
				// gets one here. Empty input leaves the list empty.
				_vFileContents.add(line + lineSeparator);
			}

		} catch (IOException e) {
			    throw new Exception(e);
		}
	}
	
		/**
		 * @see com.ibm.wsspi.migration.document.Document#getInputStream()
		 */
		public InputStream getInputStream() {
			Tr.entry(_tc, "getInputStream");
			// _bArray stays null until setInputStream or close has run; calling this earlier
			// throws NullPointerException.
			return new ByteArrayInputStream(_bArray);
		}
	
		/**
		 * This method is called from setInputStream to reset the InputStream
		 * to the initial document state. The bytes that make up the document are
		 * stored in the _bArray and can be used to recreate the InputStream.
		 *
		 * @param inStream
		 * @return an InputStream over the bytes read from inStream
		 * @throws Exception
		 */
		private InputStream setInitialState(InputStream inStream) throws Exception {
			Tr.entry(_tc, "setInitialState", inStream);
	
			ByteArrayInputStream bIn = null;
	
			try {
	
				Vector vBytes = new Vector();
				BufferedInputStream in = new BufferedInputStream(inStream);
		
				// Reads to end of stream; an empty stream yields a zero-length array.
				int b = in.read();
				while ( b != -1) {
					vBytes.add(new Byte((byte) b));
					b = in.read();
				}
	
				byte bArray[] = new byte[vBytes.size()];
				for (int i=0; i < vBytes.size(); i++) {
					bArray[i] = ((Byte) vBytes.get(i)).byteValue();
				}
	
				_bArray = bArray;
	
				bIn = new ByteArrayInputStream(bArray);
	
			} catch (IOException e){
				
				Tr.event(_tc, "Exception thrown setting initial state of SIBXWSRRDocument: ",e);
				throw e;				
				
			}
			
			return bIn;
		}
}
