/*
 * Holds the signed-in user from preferences together with that user's account and group
 * memberships for the stored profile, both read from the local database when the object is built.
 * getInstance builds the object once and returns it from then on. Font sizes are derived from the
 * account's base size, and the group and owner checks read the cached data without new queries.
 */
package top.selvizo.ui.objeto;

import android.content.Context;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.modelo.sql.ObjNotificacion;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjServicio;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;
import top.selvizo.data.source.preferencia.SPreferencesApp;

public class UsuarioActivo {
    private static UsuarioActivo instance;
    public ObjUsuario oUsuario;
    public final ArrayList<ObjUsuarioGrupo> lstUsuarioGrupos;
    public ArrayList<ObjAvance> lstAvances;
    public ArrayList<ObjNotificacion> lstNotificaciones;
    public ArrayList<ObjOpinion>lstOpiniones;
    public ArrayList<ObjPedido>lstPedidos;
    public ArrayList<ObjServicio> lstServicios;
    public ObjPedidoActivo oCarrito;
    public ObjCuenta oCuenta;
    public int iRecordar;

    private UsuarioActivo(Context context) {
        oUsuario = SPreferencesApp.getInstance(context).getObjUsuario();
        ObjPerfil oPerfil = SPreferencesApp.getInstance(context).getObjPerfil();
        oCuenta = MCuenta.getInstance(context).mConsultarPorUsuarioPerfil(oUsuario.iId, oPerfil.iId);
        lstUsuarioGrupos = MUsuarioGrupo.getInstance(context).mConsultarPorUsuarioPerfil(oUsuario.iId, oPerfil.iId);
    }
    /**
     * Unlike PerfilActivo, the object is built only once, so the account and groups are not read
     * again on later calls.
     */
    public static UsuarioActivo getInstance(Context context) {
        if(instance == null)
            instance = new UsuarioActivo(context);
        return instance;
    }

    public String getNombreCompleto(){
       return oUsuario.sNombre+" "+oUsuario.sApellido;
    }

    /**
     * These five getters scale iLetra by +40%, +20%, 0, -20% and -40%, and the cast truncates the
     * fraction. For iLetra 12: E = 12+4 = 16, T = 12+2 = 14, D = 12, C = 10, M = 8.
     */
    public int getiLetraE(){
        return (oCuenta.iLetra +(int)(oCuenta.iLetra*0.4));
    }
    public int getiLetraT(){
        return (oCuenta.iLetra +(int)(oCuenta.iLetra*0.2));
    }
    public int getiLetraD(){
        return oCuenta.iLetra;
    }
    public int getiLetraC(){
        return (oCuenta.iLetra -(int)(oCuenta.iLetra*0.2));
    }
    public int getiLetraM(){
        return (oCuenta.iLetra -(int)(oCuenta.iLetra*0.4));
    }

    /**
     * Returns true as soon as any membership in the group has iTIG 1 or 2; other iTIG values, or
     * no membership, give false.
     */
    public boolean isPrivilegioGrupo(int iGrupo) {
        for (ObjUsuarioGrupo oUsuarioGrupo : lstUsuarioGrupos) {
            if (iGrupo == oUsuarioGrupo.iGru && (oUsuarioGrupo.iTIG == 1 || oUsuarioGrupo.iTIG == 2)) {
                return true;
            }
        }
        return false;
    }

    public boolean isDueno(){
        return oUsuario.iTUs == 2;

    }
}
