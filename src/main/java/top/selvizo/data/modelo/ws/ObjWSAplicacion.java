/*
 * Carries the three lists of a getWSAplicacion reply: application rows, achievements and images.
 * Nothing in the class writes the private fields after construction, so they reach callers only
 * through the getters.
 */
package top.selvizo.data.modelo.ws;

import java.util.ArrayList;

import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.data.modelo.sql.ObjLogro;

/**
 * Respuesta de getWSAplicacion: la aplicación, sus logros y sus imágenes.
 */
public class ObjWSAplicacion {
    private ArrayList<ObjApp> lstAplicaciones = new ArrayList<>();
    private ArrayList<ObjLogro> lstLogros = new ArrayList<>();
    private ArrayList<ObjImagen> lstImagenes = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this reply.
     */
    public ArrayList<ObjApp> getLstAplicaciones() {
        return lstAplicaciones;
    }

    public ArrayList<ObjLogro> getLstLogros() {
        return lstLogros;
    }

    public ArrayList<ObjImagen> getLstImagenes() {
        return lstImagenes;
    }
}
