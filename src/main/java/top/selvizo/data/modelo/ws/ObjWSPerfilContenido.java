package top.selvizo.data.modelo.ws;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.modelo.sql.ObjTipoJuego;

/**
 * Respuesta de getWSPerfilContenido: el catálogo de un perfil. lstContenidos queda en null cuando la respuesta no la
 * trae, y entonces HiloSincronizar no toca las tablas.
 */
public class ObjWSPerfilContenido {
    private ArrayList<ObjContenido> lstContenidos;
    private ArrayList<ObjPublicacion> lstPublicaciones = new ArrayList<>();
    private ArrayList<ObjDetalle> lstDetalles = new ArrayList<>();
    private ArrayList<ObjTipoJuego> lstTipoJuegos = new ArrayList<>();

    public ArrayList<ObjContenido> getLstContenidos() {
        return lstContenidos;
    }

    public ArrayList<ObjPublicacion> getLstPublicaciones() {
        return lstPublicaciones;
    }

    public ArrayList<ObjDetalle> getLstDetalles() {
        return lstDetalles;
    }

    public ArrayList<ObjTipoJuego> getLstTipoJuegos() {
        return lstTipoJuegos;
    }
}
