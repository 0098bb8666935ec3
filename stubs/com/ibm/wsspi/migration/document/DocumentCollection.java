package com.ibm.wsspi.migration.document;

import com.ibm.wsspi.migration.document.exceptions.NotFoundException;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in of the host's API: a directory, which need not exist until something is written into
 * it. Documents are its plain files, children its sub-directories, both in name order.
 */
public class DocumentCollection {

    private final File dir;

    /** Documents opened for writing, written back to their files by save(). */
    private final List<Document> opened = new ArrayList<>();

    public DocumentCollection(File dir) {
        this.dir = dir.getAbsoluteFile();
    }

    public File getFile() {
        return dir;
    }

    public String getName() {
        return dir.getName();
    }

    public DocumentCollection getParent() {
        return new DocumentCollection(dir.getParentFile());
    }

    public DocumentCollection getChild(String name) {
        return new DocumentCollection(new File(dir, name));
    }

    public DocumentCollection[] getChildren() {
        return Arrays.stream(list(File::isDirectory)).map(DocumentCollection::new).toArray(DocumentCollection[]::new);
    }

    public String[] getDocumentNames() {
        return Arrays.stream(list(File::isFile)).map(File::getName).toArray(String[]::new);
    }

    private File[] list(FileFilter filter) {
        File[] files = dir.listFiles(filter);
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        return files;
    }

    public DocumentCollection addDocumentCollection(String name) {
        DocumentCollection child = getChild(name);
        child.dir.mkdirs();
        return child;
    }

    /** The raw path, so that getFile() of the URL is a path that opens as it is. */
    public URL getAbsoluteUrl() throws MalformedURLException {
        return new URL("file", "", dir.getPath() + "/");
    }

    public URL getAliasUrl() throws MalformedURLException {
        return getAbsoluteUrl();
    }

    public boolean documentExists(String name) {
        return new File(dir, name).isFile();
    }

    /**
     * Makes documentClass with (name, this collection) and feeds it the file's bytes; with create a
     * missing file reads as empty. A document not opened read-only is written back by save().
     */
    public Document openDocument(String name, Class documentClass, boolean create, boolean readOnly) throws Exception {
        File file = new File(dir, name);
        if (!file.isFile() && !create) {
            throw new NotFoundException(file.getPath());
        }
        Document document = (Document) documentClass.getConstructor(String.class, DocumentCollection.class).newInstance(name, this);
        try (InputStream in = file.isFile() ? Files.newInputStream(file.toPath()) : InputStream.nullInputStream()) {
            document.setInputStream(in);
        }
        if (!readOnly) {
            opened.add(document);
        }
        return document;
    }

    public void save() throws Exception {
        dir.mkdirs();
        for (Document document : opened) {
            try (InputStream in = document.getInputStream()) {
                Files.copy(in, new File(dir, document.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        opened.clear();
    }

    public boolean equals(Object other) {
        return other instanceof DocumentCollection && dir.equals(((DocumentCollection) other).dir);
    }

    public int hashCode() {
        return dir.hashCode();
    }

    public String toString() {
        return dir.getPath();
    }
}
