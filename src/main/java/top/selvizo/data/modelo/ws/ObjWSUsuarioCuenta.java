/*
 * Adds eleven flat lists of one user's rows in a profile to the state and message of
 * ObjWSRespuesta. No list holds references into another, so rows are joined only through id
 * fields.
 */
package top.selvizo.data.modelo.ws;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.modelo.sql.ObjNotificacion;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.modelo.sql.ObjTienda;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.modelo.sql.ObjUsuarioContenido;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.data.modelo.sql.ObjUsuarioLogro;

/**
 * Respuesta de getWSUsuarioCuenta, getWSUsuarioCuentaEditor y getWSCopiarPedido: estado, mensaje y las filas del
 * usuario en el perfil. lstCuentas queda en null cuando la respuesta no la trae, y entonces HiloSincronizar no toca
 * las tablas.
 */
public class ObjWSUsuarioCuenta extends ObjWSRespuesta {
    /**
     * This is the only list without an initializer, so getLstCuentas can return null while every
     * other getter starts from an empty list; test it before iterating.
     */
    private ArrayList<ObjCuenta> lstCuentas;
    private ArrayList<ObjPedido> lstPedidos = new ArrayList<>();
    /**
     * Each line belongs to the order whose iId equals its iUPe, and iUPD numbers the line within
     * that order.
     */
    private ArrayList<ObjPedidoDetalle> lstPedidoDetalles = new ArrayList<>();
    /**
     * iGru in each row names a content row of type 8, which serves as the group.
     */
    private ArrayList<ObjUsuarioGrupo> lstUsuarioGrupos = new ArrayList<>();
    private ArrayList<ObjUsuarioContenido> lstUsuarioContenidos = new ArrayList<>();
    private ArrayList<ObjAvance> lstAvances = new ArrayList<>();
    private ArrayList<ObjOpinion> lstOpiniones = new ArrayList<>();
    private ArrayList<ObjUsuarioLogro> lstLogros = new ArrayList<>();
    private ArrayList<ObjTienda> lstTiendas = new ArrayList<>();
    private ArrayList<ObjNotificacion> lstNotificaciones = new ArrayList<>();
    /**
     * These are other users, not the session user; the interface describes them as the profile
     * owner's clients returned by getWSUsuarioCuentaEditor.
     */
    private ArrayList<ObjUsuario> lstUsuarioClientes = new ArrayList<>();

    public ArrayList<ObjCuenta> getLstCuentas() {
        return lstCuentas;
    }

    public ArrayList<ObjPedido> getLstPedidos() {
        return lstPedidos;
    }

    public ArrayList<ObjPedidoDetalle> getLstPedidoDetalles() {
        return lstPedidoDetalles;
    }

    public ArrayList<ObjUsuarioGrupo> getLstUsuarioGrupos() {
        return lstUsuarioGrupos;
    }

    public ArrayList<ObjUsuarioContenido> getLstUsuarioContenidos() {
        return lstUsuarioContenidos;
    }

    public ArrayList<ObjAvance> getLstAvances() {
        return lstAvances;
    }

    public ArrayList<ObjOpinion> getLstOpiniones() {
        return lstOpiniones;
    }

    public ArrayList<ObjUsuarioLogro> getLstLogros() {
        return lstLogros;
    }

    public ArrayList<ObjTienda> getLstTiendas() {
        return lstTiendas;
    }

    public ArrayList<ObjNotificacion> getLstNotificaciones() {
        return lstNotificaciones;
    }

    public ArrayList<ObjUsuario> getLstUsuarioClientes() {
        return lstUsuarioClientes;
    }
}
