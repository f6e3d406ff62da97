package top.selvizo.ui._07_edicion;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.basedatos.MUsuarioContenido;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Holds the EEdicion state for the edit screen. The constructor reads the profile, user, theme and
 * master lists in one go.
 */
public class VMEdicion {
    // ir leyendo a medida necesitemos
    final EEdicion estado ;

    public VMEdicion(Context context) {
        estado = new EEdicion();
        estado.textoRecurso = TextoRecurso.getInstance(context);
        // Datos principales del usuario.
        estado.oPerfilActivo = PerfilActivo.getInstance(context);
        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);

        estado.oContenidoActivo = new ObjContenidoActivo();

        estado.iResTema = Tema.mResTema(estado.oPerfilActivo.oPerfil.iTem);

        // Consultamos las listas maestras.
        estado.lstContenidos = MContenido.getInstance(context).mConsultarParaLista(estado.oPerfilActivo.oPerfil.iId);
        // se crean por separado porque afectara a los filtros.
        estado.lstMiContenidos = MContenido.getInstance(context).mConsultarMiListas(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);

        // Usuarios, con los que compartirá ( Le envía publicaciones o notificaciones ).
        estado.lstUsuarios = MUsuarioGrupo.getInstance(context).mConsultarUsuariosDiferentes(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
        estado.lstGrupos = MUsuarioGrupo.getInstance(context).mConsultarGruposDiferentes(estado.oPerfilActivo.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
    }

    // Funcion para cargar el contenido en memoria.
    // Busqueda Previa, por si necestio actualizar.
    public void mCargarContenido(Context context, int iPCo, int iPPu) {
        // A positive iPCo loads stored content and its details. Otherwise new content is built
        // from publication iPPu.
        if(iPCo > 0) {
            estado.oContenidoActivo.oContenido = MContenido.getInstance(context).mConsultar(iPCo);
            estado.oContenidoActivo.lstDetalles = MDetalle.getInstance(context).mConsultarPorContenido(iPCo);
            // Enviar, se llena para saber si soy yo desde el *,
            estado.oContenidoActivo.oUsuarioContenido= MUsuarioContenido.getInstance(context).mConsultarPorUsuarioContenido(estado.oUsuarioActivo.oUsuario.iId, iPCo);
        }else{
            ObjPublicacion oPublicacion = MPublicacion.getInstance(context).mConsultarPorId(iPPu);
            // Si una tipo Grupo no realizamos copia, deja que el usuario lo busque ya creado.
            // Tipo de uba sola vez, cesto especifico SQL para vellos, no se aplica para este gui = 6
            if (oPublicacion.iTCo != 6){
                // For any type other than 6, the details of the template content from
                // mConsultarParaEdicion(iPPu) are copied. Type 6 starts with no details.
                estado.oContenidoActivo.oContenido = mNuevo(context, oPublicacion);
                estado.oContenidoActivo.lstDetalles = new ArrayList<>();

                // Copia de una al crear uno nuevo.
                ObjContenido oContenido
                        = MContenido.getInstance(context).mConsultarParaEdicion(iPPu);
                // --- Detalles. ---
                ArrayList<ObjDetalle> lstDetalles =
                        MDetalle.getInstance(context).mConsultarPorContenido(oContenido.iId);

                // Copies keep the template order and its iPCD values.
                for(ObjDetalle detalle: lstDetalles){
                    estado.oContenidoActivo.lstDetalles.add(mNuevoDetalle(detalle));
                }
            }else{
                estado.oContenidoActivo.oContenido = mNuevo(context, oPublicacion);
                estado.oContenidoActivo.lstDetalles = new ArrayList<>();
            }
        }
    }

    // Nuevo Contenido
    private ObjContenido mNuevo(Context context, ObjPublicacion oPublicacion){
        ObjContenido contenido = new ObjContenido();

        // An id of zero marks content not yet stored.
        contenido.iId = 0;  // Se crea con cero.

        contenido.iUsu = estado.oUsuarioActivo.oUsuario.iId;
        contenido.iPer = estado.oPerfilActivo.oPerfil.iId;
        contenido.iPPu = oPublicacion.iId;
        contenido.iTCo = oPublicacion.iTCo;

        contenido.iTPr = 1;         // 1ro, privada.
        contenido.sNombre = context.getResources().getString(R.string.nuevo);
        contenido.sDescripcion = context.getResources().getString(R.string.nuevo_descripcion);
        contenido.sComentarios = "";
        contenido.sCosto = "";
        contenido.sResponsable = "";
        contenido.sVigencia = "";
        contenido.sImagen = "";
        contenido.sHora = "";
        contenido.sLugar = "";
        contenido.sFondo = "1001";
        contenido.sMarco = "2001";
        contenido.sDecoracion = "3001";
        // New content starts active; HiloEliminar is what sets iActivo to 0.
        contenido.iActivo = 1;

        return contenido;
    }

    // copiamos un detalle de una de publico al propio.
    private ObjDetalle mNuevoDetalle(ObjDetalle detalle){
        ObjDetalle detalleNuevo = new ObjDetalle();

        // nuevo con ID cero, se le adicionara a cada uno el ID del contenido.
        detalleNuevo.iPCo = 0;

        // The source iPCD is kept because mAsignarImagen and mAsignarLink find details by it.
        detalleNuevo.iPCD = detalle.iPCD;
        detalleNuevo.iTDD = detalle.iTDD;
        detalleNuevo.iTCD = detalle.iTCD;
        // Each field is copied only for the iTCD types listed in its helper and left blank
        // otherwise. A type 31 detail keeps only sComplemento2, with an empty name.
        detalleNuevo.sNombre = mObtenerDato(detalle.iTCD, detalle.sNombre);
        detalleNuevo.sDescripcion = mObtenerDato(detalle.iTCD, detalle.sDescripcion);
        detalleNuevo.sComentario = mObtenerComentario(detalle.iTCD,detalle.sComentario);
        detalleNuevo.sValor = mObtenerValor(detalle.iTCD,detalle.sValor);
        detalleNuevo.sImagen = "";
        detalleNuevo.sRecurso = "";
        detalleNuevo.sLink = "";
        detalleNuevo.iVisible = 0;
        detalleNuevo.iComplemento1 = mObtenerComplemento1(detalle.iTCD,detalle.iComplemento1);
        detalleNuevo.sComplemento2 = mObtenerComplemento2(detalle.iTCD,detalle.sComplemento2);
        detalleNuevo.sComplemento3 = "";
        detalleNuevo.sActualizado = "";
        detalleNuevo.iPer = estado.oPerfilActivo.oPerfil.iId;

        detalleNuevo.iActivo = 1;

        return detalleNuevo;
    }

    /**
     * Only types 20, 26 and 30 keep the value; every other type gets an empty string.
     */
    private String mObtenerDato(int iTCD, String sValor) {

        switch (iTCD){
            case 20: return sValor; // Titulo.
            case 26: return sValor; // Link.
            case 30: return sValor; // Detalle Lista.
            default: return "";
        }
    }

    private String mObtenerComentario(int iTCD, String sValor) {

        switch (iTCD){
            case 26: return sValor; // Link.
            case 30: return sValor; // Detalle Lista.
            default: return "";
        }
    }

    private String mObtenerValor(int iTCD, String sValor) {

        switch (iTCD){
            case 30: return sValor; // Detalle Lista. Indice con el que se cruza.
            default: return "";
        }
    }

    // Indica el tipo de apertura.
    private int mObtenerComplemento1(int iTCD, int iValor) {

        switch (iTCD){
            case 36: return iValor; // apertura automatica sea con link, fecha hora o texto cuando se enlace.
            default: return 0;
        }
    }

    //el tipo fecha, tiene aqui la hora.
    private String mObtenerComplemento2(int iTCD, String sValor) {

        switch (iTCD){
            case 26: return sValor; // Link
            case 31: return sValor; // Hora a lanzar aviso.
            default: return "";
        }
    }

    // Cambio de posicion, los N´s elementos iniciales
    public void mCambiarPosicion(int iInicial, int iPosterior) {
        // iPosterior is an index in the list after removal: [A,B,C] with (0,2) gives [B,C,A]. Both
        // indexes must be from 0 to size-1, or an IndexOutOfBoundsException is thrown.
        ObjDetalle detalle = estado.oContenidoActivo.lstDetalles.get(iInicial);
        estado.oContenidoActivo.lstDetalles.remove(iInicial);
        estado.oContenidoActivo.lstDetalles.add(iPosterior, detalle);
    }

    // Cierra el teclado
    public void mQuitarTeclado(Edicion activity){
        // Esconder teclado y quitar el foco de la caja de texto.
        View view = activity.getCurrentFocus();
        // Verificar si la vista ahora en foco existe, para esconder el teclado.
        if (view != null) {
            // Runs only when some view has focus; its window token is needed to close the
            // keyboard.
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Asignar imagen.
    public void mAsignarImagen(Context context) {
        ObjImagen imagen = SPreferencesApp.getInstance(context).getObjImagen();

        for (ObjDetalle detalle : estado.oContenidoActivo.lstDetalles){
            // The stored ObjImagen id is matched against iPCD. Only the first match is changed,
            // and with no match the list is left as it is.
            if (detalle.iPCD == imagen.iId){
                detalle.sImagen = imagen.sImagen;
                break;
            }
        }
    }

    // Asignar link.
    public void mAsignarLink(Context context) {
        ObjImagen imagen = SPreferencesApp.getInstance(context).getObjImagen();

        for (ObjDetalle detalle : estado.oContenidoActivo.lstDetalles){
            if (detalle.iPCD == imagen.iId){
                // The same stored ObjImagen is reused here, with its sImagen text going into the
                // link.
                detalle.sLink = imagen.sImagen;
                break;
            }
        }
    }
}
