/*
 * Carries a getWSPerfil reply as three flat lists of profiles, ads and images, each exposed by a
 * getter that returns the list itself.
 */
package top.selvizo.data.modelo.ws;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjPublicidad;

/**
 * Respuesta de getWSPerfil: los perfiles de la aplicación, su publicidad y sus imágenes.
 */
public class ObjWSPerfil {
    private ArrayList<ObjPerfil> lstPerfiles = new ArrayList<>();
    /**
     * An ad is tied to its profile only through ObjPublicidad.iPer matching ObjPerfil.iId.
     */
    private ArrayList<ObjPublicidad> lstPublicidades = new ArrayList<>();
    private ArrayList<ObjImagen> lstImagenes = new ArrayList<>();

    public ArrayList<ObjPerfil> getLstPerfiles() {
        return lstPerfiles;
    }

    public ArrayList<ObjPublicidad> getLstPublicidades() {
        return lstPublicidades;
    }

    public ArrayList<ObjImagen> getLstImagenes() {
        return lstImagenes;
    }
}
