/*
 * Carries a getWSAplicacionEditor reply as four flat lists with no object links between them. Any
 * grouping of templates, details, users or images has to go through their id fields.
 */
package top.selvizo.data.modelo.ws;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.data.modelo.sql.ObjPlantilla;
import top.selvizo.data.modelo.sql.ObjPlantillaDetalle;
import top.selvizo.data.modelo.sql.ObjUsuario;

/**
 * Respuesta de getWSAplicacionEditor: plantillas con sus detalles, usuarios e imágenes del editor.
 */
public class ObjWSAplicacionEditor {
    private ArrayList<ObjPlantilla> lstPlantillas = new ArrayList<>();
    /**
     * A template detail belongs to the template whose iId equals its iPla, so one template can own
     * several entries in this list.
     */
    private ArrayList<ObjPlantillaDetalle> lstPlantillaDetalles = new ArrayList<>();
    private ArrayList<ObjUsuario> lstUsuarios = new ArrayList<>();
    private ArrayList<ObjImagen> lstImagenes = new ArrayList<>();

    public ArrayList<ObjPlantilla> getLstPlantillas() {
        return lstPlantillas;
    }

    public ArrayList<ObjPlantillaDetalle> getLstPlantillaDetalles() {
        return lstPlantillaDetalles;
    }

    public ArrayList<ObjUsuario> getLstUsuarios() {
        return lstUsuarios;
    }

    public ArrayList<ObjImagen> getLstImagenes() {
        return lstImagenes;
    }
}
