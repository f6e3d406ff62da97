/*
 * Builds the state for the account screen from preferences, the active profile and user
 * singletons, and the local database. The constructor fills ECuenta, gives the active user a new
 * cart holder and then loads orders; mActualizarPedidos can be called again later to refresh them.
 * mLimpiarUsuario deletes the active profile's rows from the local tables and saves a blank user
 * in preferences. The active profile must already hold a profile before construction, because the
 * theme and every query use its values.
 */
package top.selvizo.ui._07_cuenta;

import android.content.Context;

import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MNotificacion;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MPedidoDetalle;
import top.selvizo.data.source.basedatos.MUsuarioContenido;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;
import top.selvizo.data.source.basedatos.MUsuarioLogro;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.objeto.ObjPedidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class VMCuenta {
    public final ECuenta estado;
    private final SPreferencesApp SPre;

    public VMCuenta(Context context) {
        estado = new ECuenta();
        SPre = SPreferencesApp.getInstance(context);

        estado.oApp = SPre.getObjApp();
        estado.oPerfilAcitvo = PerfilActivo.getInstance(context);
        // The theme resource is derived from the profile's iTem value.
        estado.iResTema = Tema.mResTema(estado.oPerfilAcitvo.oPerfil.iTem);

        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);
        // The shared UsuarioActivo singleton receives the stored user and a new cart holder here,
        // and those values replace whatever it held before.
        estado.oUsuarioActivo.oUsuario = SPre.getObjUsuario();
        // mActualizarPedidos writes into this cart holder, so it has to exist before that call.
        estado.oUsuarioActivo.oCarrito = new ObjPedidoActivo();
        mActualizarPedidos(context);

        estado.bTipoVenta = MContenido.getInstance(context).isTipoVenta(estado.oPerfilAcitvo.oPerfil.iId);
        estado.textoRecurso = TextoRecurso.getInstance(context);

    }

    public void mActualizarPedidos(Context context){
        // Everyone's cart order is looked up by user and profile. The order list differs: owners
        // get every order of the profile, and other users get only their own orders.
        estado.oUsuarioActivo.oCarrito.oPedido = MPedido.getInstance(context).mConsultarPorUsuarioCarrito(estado.oUsuarioActivo.oUsuario.iId, estado.oPerfilAcitvo.oPerfil.iId);
        if(estado.oUsuarioActivo.isDueno()){
            estado.oUsuarioActivo.lstPedidos = MPedido.getInstance(context).mConsultarPorPerfil(estado.oPerfilAcitvo.oPerfil.iId);
        }else{
            estado.oUsuarioActivo.lstPedidos = MPedido.getInstance(context).mConsultarPorUsuarioPerfil(estado.oUsuarioActivo.oUsuario.iId, estado.oPerfilAcitvo.oPerfil.iId);
        }
    }

    public void mLimpiarUsuario(Context context){
        // Read once so that every delete below uses the same profile id.
        int iPerfilActivo = estado.oPerfilAcitvo.oPerfil.iId;
        MCuenta.getInstance(context).mEliminarPerfil(iPerfilActivo);

        MPedido.getInstance(context).mEliminarPerfil(iPerfilActivo);
        MPedidoDetalle.getInstance(context).mEliminarPerfil(iPerfilActivo);

        MUsuarioGrupo.getInstance(context).mEliminarPerfil(iPerfilActivo);
        // User content is deleted by the user's id instead of the profile id.
        MUsuarioContenido.getInstance(context).mEliminarUsuario(estado.oUsuarioActivo.oUsuario.iId);

        MPedido.getInstance(context).mEliminarPerfil(iPerfilActivo);
        MOpinion.getInstance(context).mEliminarPerfil(iPerfilActivo);
        MUsuarioLogro.getInstance(context).mEliminarPerfil(iPerfilActivo);
        MPedido.getInstance(context).mEliminarPerfil(iPerfilActivo);
        MNotificacion.getInstance(context).mEliminarPerfil(iPerfilActivo);

        // The blank user replaces the stored one. Its string fields are set to empty strings
        // instead of being left null.
        ObjUsuario oUsuario = new ObjUsuario();
        oUsuario.sUsuario = "";
        oUsuario.sClave = "";
        oUsuario.sNombre = "";
        oUsuario.sApellido = "";
        oUsuario.sTelefono = "";
        oUsuario.sCorreo = "";
        oUsuario.sDireccion = "";
        oUsuario.sImagen = "";
        oUsuario.sUbicacionGoogle = "";
        oUsuario.sComentarios = "";
        oUsuario.sFecha = "";
        oUsuario.sTipoUsuario = "";
        oUsuario.sTipoPrivilegio = "";
        SPre.setObjUsuario(oUsuario);
    }

}
