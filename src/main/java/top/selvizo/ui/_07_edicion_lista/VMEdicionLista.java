/*
 * Holds the screen state for editing a list and loads or builds the content being edited. The
 * constructor fills the shared EEdicionLista with the active profile and user, the theme resource,
 * and the lists read from the database for that profile and user. mCargarContenido then either
 * loads an existing content with its details or builds a new one from a publication.
 * mCambiarPosicion reorders the details in memory. The background tasks send this
 * ObjContenidoActivo and number the details by list position, so the order set here becomes the
 * stored order.
 */
package top.selvizo.ui._07_edicion_lista;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class VMEdicionLista {

    /**
     * State shared with the screen; it is created once in the constructor, and only its fields
     * change afterwards.
     */
    final EEdicionLista estado;

    public VMEdicionLista(Context context) {

        estado = new EEdicionLista();

        estado.textoRecurso = TextoRecurso.getInstance(context);
        estado.oPerfilActivo = PerfilActivo.getInstance(context);
        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);

        // Starts empty; mCargarContenido fills in its content and details.
        estado.oContenidoActivo = new ObjContenidoActivo();
        estado.iResTema = Tema.mResTema(estado.oPerfilActivo.oPerfil.iTem);

        // All four lists are read once at construction, so later database changes are not
        // reflected until a new view model is created.
        estado.lstContenidos = MContenido.getInstance(context).mConsultarParaLista(estado.oPerfilActivo.oPerfil.iId);
        estado.lstMiListas = MContenido.getInstance(context).mConsultarMiListas(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
        estado.lstUsuarios = MUsuarioGrupo.getInstance(context).mConsultarUsuariosDiferentes(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
        estado.lstGrupos = MUsuarioGrupo.getInstance(context).mConsultarGruposDiferentes(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);

    }

    public void mCargarContenido(Context context, int iContenido, int iPublicacion) {

        // A positive content id takes priority; the publication id is used only when no content
        // exists yet.
        if (iContenido > 0) {
            estado.oContenidoActivo.oContenido = MContenido.getInstance(context).mConsultar(iContenido);
            estado.oContenidoActivo.lstDetalles = MDetalle.getInstance(context).mConsultarPorContenido(iContenido);
        } else {
            ObjPublicacion oObjPublicacion = MPublicacion.getInstance(context).mConsultarPorId(iPublicacion);

            // Only types 0 and 6 are handled; any other type leaves oContenidoActivo as it was
            // created in the constructor.
            switch (oObjPublicacion.iTCo) {
                case 0:
                    estado.oContenidoActivo.oContenido = mNuevo(context, oObjPublicacion);
                    estado.oContenidoActivo.lstDetalles = new ArrayList<>();

                    // For type 0, the new list takes its rows from the content returned for this
                    // publication. Each row is copied through mNuevoDetalle, so only its position
                    // and types carry over.
                    ObjContenido oObjContenido = MContenido.getInstance(context).mConsultarParaEdicion(iPublicacion);

                    //Copiar los elementos de la lista a estado.oContenidoActivo.lstDetalles
                    List<ObjDetalle> lstDetalles = MDetalle.getInstance(context).mConsultarPorContenido(oObjContenido.iId);
                    for (ObjDetalle oObjDetalle : lstDetalles) {
                        estado.oContenidoActivo.lstDetalles.add(mNuevoDetalle(oObjDetalle));
                    }

                    break;
                // Type 6 starts with an empty detail list.
                case 6:
                    estado.oContenidoActivo.oContenido = mNuevo(context, oObjPublicacion);
                    estado.oContenidoActivo.lstDetalles = new ArrayList<>();
                    break;
            }

        }

    }

    private ObjContenido mNuevo(Context context, ObjPublicacion oObjPublicacion) {
        ObjContenido oObjContenido = new ObjContenido();
        // An id of 0 marks content not yet created on the server; HiloCrearLista replaces it with
        // the id returned by the service.
        oObjContenido.iId = 0;
        oObjContenido.iUsu = estado.oUsuarioActivo.oUsuario.iId;
        oObjContenido.iPer = estado.oPerfilActivo.oPerfil.iId;

        oObjContenido.iPPu = oObjPublicacion.iId;
        oObjContenido.iTCo = oObjPublicacion.iTCo;
        oObjContenido.iTPr = 1;

        oObjContenido.sNombre = context.getResources().getString(R.string.nuevo);
        oObjContenido.sDescripcion = context.getResources().getString(R.string.nuevo_descripcion);
        oObjContenido.sComentarios = "";

        oObjContenido.sCosto = "";
        oObjContenido.sResponsable = "";
        oObjContenido.sVigencia = "";

        oObjContenido.sImagen = "";
        oObjContenido.sHora = "";
        oObjContenido.sLugar = "";

        // These are fixed default codes for every new content.
        oObjContenido.sFondo = "1001";
        oObjContenido.sMarco = "2001";
        oObjContenido.sDecoracion = "3001";

        oObjContenido.iActivo = 1;

        return oObjContenido;
    }

    private ObjDetalle mNuevoDetalle(ObjDetalle oObjDetalle) {
        ObjDetalle oObjDetalleNuevo = new ObjDetalle();

        // iPCo stays 0 until the list is created, when HiloCrearLista sets it to the new content
        // id. iPCD, iTDD and iTCD are kept from the source detail; all text and complement fields
        // are reset, and the row is visible and active.
        oObjDetalleNuevo.iPCo = 0;
        oObjDetalleNuevo.iPCD = oObjDetalle.iPCD;

        oObjDetalleNuevo.iTDD = oObjDetalle.iTDD;
        oObjDetalleNuevo.iTCD = oObjDetalle.iTCD;

        oObjDetalleNuevo.sNombre = "";
        oObjDetalleNuevo.sDescripcion = "";

        oObjDetalleNuevo.sComentario = "";
        oObjDetalleNuevo.sValor = "";

        oObjDetalleNuevo.sImagen = "";
        oObjDetalleNuevo.sRecurso = "";

        oObjDetalleNuevo.sLink = "";
        oObjDetalleNuevo.iVisible = 1;

        oObjDetalleNuevo.iComplemento1 = 0;
        oObjDetalleNuevo.sComplemento2 = "";
        oObjDetalleNuevo.sComplemento3 = "";

        oObjDetalleNuevo.iActivo = 1;
        oObjDetalleNuevo.sActualizado = "";
        oObjDetalleNuevo.iPer = estado.oPerfilActivo.oPerfil.iId;

        return oObjDetalleNuevo;
    }

    public void mCambiarPosicion(int iPosicionOriginal, int iPosicionNueva) {
        // The removal happens before the insertion, so iPosicionNueva indexes the shortened list.
        // For example, moving 0 to 2 in [A, B, C, D] gives [B, C, A, D]. iPosicionOriginal must be
        // below the size and iPosicionNueva at most size minus one, or the list throws
        // IndexOutOfBoundsException.
        ObjDetalle oObjDetalle = estado.oContenidoActivo.lstDetalles.get(iPosicionOriginal);
        estado.oContenidoActivo.lstDetalles.remove(iPosicionOriginal);

        estado.oContenidoActivo.lstDetalles.add(iPosicionNueva, oObjDetalle);
    }
}
