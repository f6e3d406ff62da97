/*
 * Builds and holds the editor screen's state in an EEditor. The constructor fills that state with
 * the text resources, the active profile, the app settings, the active user, an empty active
 * content, and the theme resource chosen from the profile. mCargarContenido then loads an existing
 * content with its details, or builds a new unsaved content for a publication. mCargarPublicidades
 * and mCargarUsuarios rebuild their lists in estado, each with a leading add entry.
 */
package top.selvizo.ui._06_editor;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.modelo.sql.ObjPublicidad;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.basedatos.MPublicidad;
import top.selvizo.data.source.basedatos.MUsuario;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class VMEditor {
    /**
     * Package-visible state that the screen reads and that every load method writes into.
     */
    final EEditor estado;

    private final SPreferencesApp sPre;
    private final Resources recurso;
    private final MPublicidad mPublicidad;
    private final MUsuario mUsuario;

    public VMEditor(Context context) {
        this.estado = new EEditor();
        this.sPre = SPreferencesApp.getInstance(context);
        this.recurso = context.getResources();

        //Datos Locales
        this.estado.textoRecurso = TextoRecurso.getInstance(context);
        this.estado.oPerfilActivo = PerfilActivo.getInstance(context);
        this.estado.oApp = this.sPre.getObjApp();
        this.estado.oUsuarioActivo = UsuarioActivo.getInstance(context);
        // Starts empty; mCargarContenido fills oContenido and lstDetalles.
        this.estado.oContenidoActivo = new ObjContenidoActivo();

        this.estado.iResTema = Tema.mResTema(this.estado.oPerfilActivo.oPerfil.iTem);

        //Acceso Modulos
        mPublicidad = MPublicidad.getInstance(context);
        mUsuario = MUsuario.getInstance(context);

        mEtiquetas(context);
    }

    /*##---CONTENIDOS---##*/
    public void mCargarContenido(Context context, int iPCo, int iPPu) {
        // A positive iPCo selects editing an existing content, and iPPu is then ignored. Otherwise
        // iPPu names the publication for which a new content is built.
        if(iPCo>0) {
            this.estado.oContenidoActivo.oContenido = MContenido.getInstance(context).mConsultar(iPCo);
            this.estado.oContenidoActivo.lstDetalles = MDetalle.getInstance(context).mConsultarPorContenido(iPCo);
        } else {
            //Consultar Publicacion
            ObjPublicacion oPublicacion = MPublicacion.getInstance(context).mConsultarPorId(iPPu);
            // Publication type 6 gets a new content with no details at all.
            switch (oPublicacion.iTCo) {
                case 6:
                    this.estado.oContenidoActivo.oContenido = mNuevo(context, oPublicacion);
                    this.estado.oContenidoActivo.lstDetalles = new ArrayList<>();
                    break;
                default:
                    //Copia los detalles del contenido existente como detalles vacios del nuevo
                    this.estado.oContenidoActivo.oContenido = mNuevo(context, oPublicacion);
                    this.estado.oContenidoActivo.lstDetalles = new ArrayList<>();
                    // For any type but 6 an existing content of the publication serves as a
                    // template. Only the structure of its details is carried over.
                    ObjContenido oContenido = MContenido.getInstance(context).mConsultarParaEdicion(iPPu);

                    ArrayList<ObjDetalle> lstIds = MDetalle.getInstance(context).mConsultarPorContenido(oContenido.iId);
                    for (ObjDetalle oIntegrante : lstIds) {
                        this.estado.oContenidoActivo.lstDetalles.add(mNuevoDetalle(oIntegrante));
                    }
                    break;
            }
        }
    }

    private ObjContenido mNuevo(Context context, ObjPublicacion oPublicacion) {
        ObjContenido oObjeto = new ObjContenido();
        // Id 0 marks the content as unsaved. CAContenido shows items with id 0 using the
        // new-content layout.
        oObjeto.iId = 0;
        oObjeto.iUsu = this.estado.oUsuarioActivo.oUsuario.iId;
        oObjeto.iPer = this.estado.oPerfilActivo.oPerfil.iId;
        oObjeto.iPPu = oPublicacion.iId;
        oObjeto.iTCo = oPublicacion.iTCo;
        oObjeto.iTPr = 1;
        oObjeto.sNombre = context.getResources().getString(R.string.nuevo);;
        oObjeto.sDescripcion = context.getResources().getString(R.string.nuevo_descripcion);;
        oObjeto.sComentarios = "";
        oObjeto.sCosto = "";
        oObjeto.sResponsable = "";
        oObjeto.sVigencia = "";
        oObjeto.sImagen = "";
        oObjeto.sHora = "";
        oObjeto.sLugar = "";
        // Active value 1 is the one CAContenido keeps when it filters its list.
        oObjeto.iActivo = 1;
        return oObjeto;
    }

    private ObjDetalle mNuevoDetalle(ObjDetalle oPrincipal) {
        ObjDetalle oObjeto = new ObjDetalle();
        // 0 because the parent content has no id until it is saved.
        oObjeto.iPCo = 0;
        oObjeto.iPCD = oPrincipal.iPCD;
        oObjeto.iTDD = oPrincipal.iTDD;
        oObjeto.iTCD = oPrincipal.iTCD;
        oObjeto.sNombre = "";
        oObjeto.sDescripcion = "";
        oObjeto.sComentario = "";
        oObjeto.sValor = "";
        oObjeto.sImagen = "";
        oObjeto.sRecurso = "";
        oObjeto.sLink = "";
        oObjeto.iVisible = 1;
        oObjeto.iComplemento1 = 0;
        oObjeto.sComplemento2 = "";
        oObjeto.sComplemento3 = "";
        oObjeto.iActivo = 1;
        oObjeto.sActualizado = "";
        // The profile comes from the active profile, not from the template detail.
        oObjeto.iPer = this.estado.oPerfilActivo.oPerfil.iId;
        return oObjeto;
    }

    /*---=== PRIVADOS ===---*/
    public void mEtiquetas(Context context) {
        Resources resources = context.getResources();
    }

    /*---=== COSULTAS ===---*/
    public void mCargarPublicidades() {
        //Consultar Todos los anuncios del perfil activo
        estado.lstPublicidades = new ArrayList<>();

        //Agregar
        ObjPublicidad oPublicidad = new ObjPublicidad();
        // Id 0 marks this entry as the add item, and it always sits at position 0 ahead of the
        // profile's ads.
        oPublicidad.iPbl = 0;
        oPublicidad.sNombre = recurso.getString(R.string.agregar);
        oPublicidad.sDescripcion = recurso.getString(R.string.nueva_publicidad);
        estado.lstPublicidades.add(oPublicidad);

        estado.lstPublicidades.addAll(mPublicidad.mConsultar(estado.oPerfilActivo.oPerfil.iId));
    }

    public void mCargarUsuarios() {
        estado.lstUsuarios = new ArrayList<>();
        // Only active users of type 1 or 5 get the add entry. For other types the list stays
        // empty.
        if (estado.oUsuarioActivo.oUsuario.iTUs == 1
                || estado.oUsuarioActivo.oUsuario.iTUs == 5) {
            //Agregar
            ObjUsuario oUsuario = new ObjUsuario();
            // HUsuario treats id 0 as the add entry: it hides delete and opens Login on tap.
            oUsuario.iId = 0;
            oUsuario.sNombre = recurso.getString(R.string.agrear_nuevo_usuario);
            estado.lstUsuarios.add(oUsuario);
        }
    }
}
