package com.ibm.etools.commonarchive;

/**
 * Stand-in of the host's archive factory: hands on to the Eclipse common-archive factory.
 */
public interface CommonarchiveFactory {

    org.eclipse.jst.j2ee.commonarchivecore.internal.CommonarchiveFactory eINSTANCE =
        org.eclipse.jst.j2ee.commonarchivecore.internal.CommonarchiveFactory.eINSTANCE;
}
