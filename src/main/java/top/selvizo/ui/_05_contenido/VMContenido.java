/*
 * Builds and holds the state for a content screen. The constructor fills one EContenido from
 * preferences and database singletons: app, profile, user, account, the cart when the profile
 * sells, settings and search history. It then groups the profile's publications into tabs and
 * sub-tabs, each with its content list. Later calls change that same estado: the filter setters
 * copy flags onto every sub-tab, mBuscarEnPestana marks each item active or inactive and counts
 * matches, and mAgregarHistorico rewrites and saves the history. The constructor's order matters:
 * the cart object and bTipoVenta must exist before mActualizarCarrito, and the user before
 * mCargarPestanas, which reads its id and iTPr.
 */
package top.selvizo.ui._05_contenido;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloRegistro;
import top.selvizo.data.modelo.obj.ObjPestanaContenido;
import top.selvizo.data.modelo.obj.ObjRegistro;
import top.selvizo.data.modelo.obj.ObjSubPestana;
import top.selvizo.data.modelo.obj.ObjTutorial;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MPedidoDetalle;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjPedidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * ViewModel para la vista de contenido.
 * Contiene la logica de negocio y calculos.
 */
public class  VMContenido
{
    /**
     * Logger shared by mLog and mLogExcepcion; both pass empty strings for the two extra
     * arguments.
     */
    private final MLog mLog;
    /**
     * Preferences source for the app, user and settings objects; mAgregarHistorico writes the
     * settings back through it.
     */
    private final SPreferencesApp SPre;

    /**
     * Estado de la vista.
     */
    public final EContenido estado;

    /**
     * Constructor del ViewModel.
     * Inicializa el estado desde preferencias y base de datos.
     */
    public VMContenido(Context context)
    {
        this.mLog = MLog.getInstance(context);
        this.SPre = SPreferencesApp.getInstance(context);
        this.estado = new EContenido();

        estado.oApp = SPre.getObjApp();
        estado.textoRecurso = TextoRecurso.getInstance(context);
        estado.oPerfilActivo = PerfilActivo.getInstance(context);
        estado.iResTema = Tema.mResTema(estado.oPerfilActivo.oPerfil.iTem);
        estado.bPruebas = Boolean.parseBoolean(context.getResources().getString(R.string.app_pruebas));
        estado.bHayContacto = estado.oPerfilActivo.isbHayContacto();
        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);
        // The user read from preferences is stored on the UsuarioActivo obtained above, so
        // anything else holding that object sees it too.
        estado.oUsuarioActivo.oUsuario = SPre.getObjUsuario();
        // Looked up by user id and profile id; mAplicarTema checks the result for null, so a
        // missing account is an expected case.
        estado.oUsuarioActivo.oCuenta = MCuenta.getInstance(context).mConsultarPorUsuarioPerfil(estado.oUsuarioActivo.oUsuario.iId, estado.oPerfilActivo.oPerfil.iId);
        // A new cart object is created on each construction and must exist before
        // mActualizarCarrito writes into it.
        estado.oUsuarioActivo.oCarrito = new ObjPedidoActivo();

        estado.lstPestanas = new ArrayList<>();
        // Must run before mActualizarCarrito, which queries orders only when bTipoVenta is true.
        estado.bTipoVenta = MContenido.getInstance(context).isTipoVenta(estado.oPerfilActivo.oPerfil.iId);
        mActualizarCarrito(context);
        // Reset before mCargarPestanas adds each sub-tab's stored item count to it.
        estado.iTotalConenido = 0;
        estado.oAjuste = SPre.getObjAjuste();
        // The choice list starts with the ELEGIR entry, then the stored terms. For example, stored
        // terms b and a give ELEGIR, b, a. String.split takes a regular expression and drops
        // trailing empty strings.
        estado.arrayHistorico = (ObjConstante.ELEGIR + ObjConstante.SEPARADOR_HISTORICO + estado.oAjuste.sHistoricoBusqueda).split(ObjConstante.SEPARADOR_HISTORICO);
        mCargarPestanas(context);
    }

    /**
     * Carga las pestanas con su contenido desde la base de datos.
     */
    private void mCargarPestanas(Context context)
    {
        // One query returns every publication of the profile; two passes split it into tabs and
        // sub-tabs.
        ArrayList<ObjPublicacion> lstTodo = MPublicacion.getInstance(context).mConsultarPorPerfil(estado.oPerfilActivo.oPerfil.iId);
        for(ObjPublicacion oPublicacion: lstTodo)
        {
            // iApartado 0 marks a top-level tab. Its iPosicion is the key that sub-publications
            // point to through their own iApartado.
            if(oPublicacion.iApartado==0)
            {
                ObjPestanaContenido oPestanaContenido = new ObjPestanaContenido();
                oPestanaContenido.iPosicion = oPublicacion.iPosicion;
                oPestanaContenido.sTitulo = oPublicacion.sNombre;
                oPestanaContenido.sImagen = oPublicacion.sImagen;
                oPestanaContenido.lstSubPestanas = new ArrayList<>();
                estado.lstPestanas.add(oPestanaContenido);
            }
        }
        // A second pass runs after every tab exists, so a sub-publication finds its tab wherever
        // it sits in the query result.
        for(ObjPublicacion oPublicacion: lstTodo)
        {
            // Only iApartado 1 to 8 become sub-tabs. A sub-publication whose iApartado matches no
            // tab position is silently dropped.
            if(oPublicacion.iApartado>0 && oPublicacion.iApartado<9)
            {
                for(ObjPestanaContenido oPestanaContenido: estado.lstPestanas)
                {
                    if(oPublicacion.iApartado == oPestanaContenido.iPosicion)
                    {
                        ObjSubPestana oSubPestana = new ObjSubPestana();
                        oSubPestana.oPublicacion = oPublicacion;
                        oSubPestana.lstContenidos = mSubPestanaContenido(context, oSubPestana);
                        // When iEditable is 1 or the user is a content generator, the first item is
                        // the placeholder from mSubPestanaContenido, so it is left out of the total.
                        // For example, 4 stored items plus the placeholder give 5 entries and add 4.
                        estado.iTotalConenido += ((oPublicacion.iEditable==1 || isGeneradorContenido()) ? oSubPestana.lstContenidos.size()-1 : oSubPestana.lstContenidos.size());
                        oPestanaContenido.lstSubPestanas.add(oSubPestana);
                        // Stops at the first matching tab, so if two tabs share an iPosicion only
                        // the first gets the sub-tab.
                        break;
                    }
                }
            }
        }
        //Elimina las pestanas sin sub-pestanas
        for(int i=0; i<estado.lstPestanas.size(); i++)
            if(estado.lstPestanas.get(i).lstSubPestanas.isEmpty())
            {
                estado.lstPestanas.remove(i);
                // Steps back so the element that shifted into index i is also checked; without it,
                // the second of two adjacent empty tabs would survive.
                i--;
            }
    }

    /**
     * Obtiene el contenido de una sub-pestana.
     */
    public ArrayList<ObjContenido> mSubPestanaContenido(Context context, ObjSubPestana oSubPestana)
    {
        ArrayList<ObjContenido> lstContenidos = new ArrayList<>();
        // Index 0 holds the placeholder from mNuevo in exactly the cases where mCargarPestanas
        // subtracts one from the count.
        if(oSubPestana.oPublicacion.iEditable==1 || isGeneradorContenido())
            lstContenidos.add(mNuevo(context, oSubPestana.oPublicacion.iId));
        // Stored items are queried by publication id, the publication's iPer and the current
        // user's id.
        lstContenidos.addAll(MContenido.getInstance(context).mConsultarPorPublicacion(oSubPestana.oPublicacion.iId, oSubPestana.oPublicacion.iPer, estado.oUsuarioActivo.oUsuario.iId));
        return lstContenidos;
    }

    /**
     * Actualiza la informacion del carrito de compras.
     */
    public void mActualizarCarrito(Context context)
    {
        // The details are reset on every call, so a profile that does not sell, or a user with no
        // cart order, ends with an empty list. oPedido is left untouched when bTipoVenta is false.
        estado.oUsuarioActivo.oCarrito.lstPedidoDetalles = new ArrayList<>();
        if(estado.bTipoVenta)
        {
            estado.oUsuarioActivo.oCarrito.oPedido = MPedido.getInstance(context).mConsultarPorUsuarioCarrito(estado.oUsuarioActivo.oUsuario.iId, estado.oPerfilActivo.oPerfil.iId);
            // A null order means the user has no open cart, and the empty list stays.
            if(estado.oUsuarioActivo.oCarrito.oPedido != null)
                estado.oUsuarioActivo.oCarrito.lstPedidoDetalles = MPedidoDetalle.getInstance(context).mConsultarPorPedido(estado.oUsuarioActivo.oCarrito.oPedido.iId);
        }
    }

    /**
     * Placeholder item with iId 0 and iActivo 1, titled from resources. Its text fields are empty
     * strings rather than null, so mFiltrar's sComentarios.isEmpty check works on it.
     */
    private ObjContenido mNuevo(Context context, int iPPu)
    {
        ObjContenido oNuevo = new ObjContenido();
        oNuevo.iId = 0;
        oNuevo.iPPu = iPPu;
        oNuevo.sNombre = context.getResources().getString(R.string.nuevo);
        oNuevo.sDescripcion = context.getResources().getString(R.string.nuevo_descripcion);
        oNuevo.sComentarios = "";
        oNuevo.sCosto = "";
        oNuevo.sResponsable = "";
        oNuevo.sVigencia = "";
        oNuevo.sImagen = "";
        oNuevo.sHora = "";
        oNuevo.sLugar = "";
        oNuevo.sFondo = "1001";
        oNuevo.sMarco = "2001";
        oNuevo.sDecoracion = "3001";
        oNuevo.iActivo = 1;
        return oNuevo;
    }

    // ========== LOGICA DE BUSQUEDA Y FILTROS ==========

    /**
     * Busca en las pestanas y marca los contenidos que coinciden.
     */
    public void mBuscarEnPestana(String sNombre)
    {
        Formato oFormato = Formato.getInstance();
        // Reset on every call; only mFiltrar increments it, once per item left active.
        estado.iTotalBusqueda = 0;
        // A null or empty term skips text matching, so every item is decided by the filters alone.
        if(sNombre != null && !sNombre.isEmpty())
        {
            // Accents are removed from the term and from each name and description, and an item
            // matches if either one contains the term. Placeholder items are tested and counted
            // like stored ones.
            String sBusqueda = oFormato.mQuitarAcentos(sNombre);
            for(ObjPestanaContenido oPestanaContenido: estado.lstPestanas)
                for(ObjSubPestana oSubPestana: oPestanaContenido.lstSubPestanas)
                    for(ObjContenido oContenido: oSubPestana.lstContenidos)
                    {
                        String sNombreComp = oFormato.mQuitarAcentos(oContenido.sNombre);
                        String sDescripcionComp = oFormato.mQuitarAcentos(oContenido.sDescripcion);
                        if(sNombreComp.contains(sBusqueda) || sDescripcionComp.contains(sBusqueda))
                            mFiltrar(oContenido);
                        else
                            oContenido.iActivo = 0;
                    }
        }
        else
        {
            for(ObjPestanaContenido oPestanaContenido: estado.lstPestanas)
                for(ObjSubPestana oSubPestana: oPestanaContenido.lstSubPestanas)
                    for(ObjContenido oContenido: oSubPestana.lstContenidos)
                        mFiltrar(oContenido);
        }
    }

    /**
     * Aplica el filtro activo a un contenido.
     */
    private void mFiltrar(ObjContenido oContenido)
    {
        // Enabled filters are OR-ed: an item stays active if any one of them matches, and with
        // none enabled every item is active. For example, with the comments and stars filters on,
        // an item without comments but with fEstrellas 2.5 stays active.
        if(isSinFiltros())
        {
            oContenido.iActivo = 1;
            estado.iTotalBusqueda++;
        }
        else if(estado.bFiltroComentarios && !oContenido.sComentarios.isEmpty())
        {
            oContenido.iActivo = 1;
            estado.iTotalBusqueda++;
        }
        else if(estado.bFiltroEstrellas && oContenido.fEstrellas>0)
        {
            oContenido.iActivo = 1;
            estado.iTotalBusqueda++;
        }
        else if(estado.bFiltroMeGusta && oContenido.iMeGusta>0)
        {
            oContenido.iActivo = 1;
            estado.iTotalBusqueda++;
        }
        else if(estado.bFiltroFavorito && oContenido.iFavorito>0)
        {
            oContenido.iActivo = 1;
            estado.iTotalBusqueda++;
        }
        else
            oContenido.iActivo = 0;
    }

    /**
     * Verifica si no hay filtros activos.
     */
    public boolean isSinFiltros()
    {
        return (!estado.bFiltroComentarios && !estado.bFiltroFavorito && !estado.bFiltroMeGusta && !estado.bFiltroEstrellas);
    }

    /**
     * Registra una busqueda.
     */
    public void mRegistroBuscar(Contenido contenido)
    {
        ObjRegistro oRegistro = new ObjRegistro();
        oRegistro.iUsu = estado.oUsuarioActivo.oUsuario.iId;
        oRegistro.iApl = estado.oApp.iId;
        oRegistro.iPer = estado.oPerfilActivo.oPerfil.iId;
        oRegistro.iTRe = 3;//modulo de busquedas en Contenido
        // estado.sBuscar holds the trimmed, accent-stripped text stored by setBuscar, not the raw
        // input.
        oRegistro.sDescripcion = estado.sBuscar;
        oRegistro.sVersionApp = contenido.getResources().getString(R.string.app_version);
        // Building the record is synchronous; sending it is left to HiloRegistro through execute.
        new HiloRegistro(contenido, oRegistro).execute();
    }

    /**
     * Aplica el tema de la cuenta del usuario.
     */
    public void mAplicarTema()
    {
        // With no account the night mode is left unchanged.
        if(estado.oUsuarioActivo.oCuenta != null)
            switch (estado.oUsuarioActivo.oCuenta.iTema)
            {
                // iTema 1 forces light mode, 2 forces dark mode, and any other value follows
                // battery saver.
                case 1:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case 2:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                default:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                    break;
            }
    }

    /**
     * Agrega un termino al historico de busquedas.
     */
    public void mAgregarHistorico(String nombre)
    {
        // An empty term changes nothing; a null term throws here.
        if(!nombre.isEmpty())
        {
            // The new term goes first. The list is capped at 50 entries, counting the new term,
            // before duplicates are dropped. From the stored string, later copies of the new term
            // are skipped.
            String sHistoricoBusqueda = nombre+ObjConstante.SEPARADOR_HISTORICO+estado.oAjuste.sHistoricoBusqueda;
            String[] arrayHistorico = sHistoricoBusqueda.split(ObjConstante.SEPARADOR_HISTORICO);
            int iLimite = Math.min(arrayHistorico.length, ObjConstante.LIMITE_HISTORICO);
            StringBuilder sBuilder = new StringBuilder();
            // Example: stored b, a, c and new term a combine to a, b, a, c. Index 0 keeps a, b is
            // kept, the repeated a is skipped, and c is kept, giving a, b, c.
            for(int i=0; i<iLimite; i++)
            {
                if(i>0 && !arrayHistorico[i].equals(nombre))
                    sBuilder.append(ObjConstante.SEPARADOR_HISTORICO).append(arrayHistorico[i]);
                else if(i==0)
                    sBuilder.append(arrayHistorico[i]);
            }
            estado.oAjuste.sHistoricoBusqueda = sBuilder.toString();
            // Rebuilt the same way as in the constructor, so the choice list keeps its leading
            // ELEGIR entry.
            estado.arrayHistorico = (ObjConstante.ELEGIR + ObjConstante.SEPARADOR_HISTORICO + estado.oAjuste.sHistoricoBusqueda).split(ObjConstante.SEPARADOR_HISTORICO);
            // Persists the updated history so the next construction reads it back.
            SPre.setObjAjuste(estado.oAjuste);
        }
    }

    /**
     * Aplica el filtro de ver antiguas a todas las sub-pestanas.
     */
    public void setVerAntiguo(boolean bAntiguos)
    {
        // Only the sub-tabs hold this flag; estado has no copy of it.
        for(ObjPestanaContenido oPestanaContenido: estado.lstPestanas)
            for(ObjSubPestana oSubPestana: oPestanaContenido.lstSubPestanas)
                oSubPestana.bVerAntiguos = bAntiguos;
    }

    /**
     * Aplica el filtro de comentarios a todas las sub-pestanas.
     */
    public void setFiltroComentarios(boolean bComentarios)
    {
        // mFiltrar reads the estado flag while the sub-tabs read their own copy, so both are set
        // together. The setters do not rerun mBuscarEnPestana.
        estado.bFiltroComentarios = bComentarios;
        for(ObjPestanaContenido oPestanaContenido: estado.lstPestanas)
            for(ObjSubPestana oSubPestana: oPestanaContenido.lstSubPestanas)
                oSubPestana.bFiltroComentarios = estado.bFiltroComentarios;
    }

    /**
     * Aplica el filtro de favoritos a todas las sub-pestanas.
     */
    public void setFiltroFavorito(boolean bFavoritos)
    {
        // Same pattern as the comments filter: the estado flag and every sub-tab copy are kept
        // equal.
        estado.bFiltroFavorito = bFavoritos;
        for(ObjPestanaContenido oPestanaContenido: estado.lstPestanas)
            for(ObjSubPestana oSubPestana: oPestanaContenido.lstSubPestanas)
                oSubPestana.bFiltroFavorito = estado.bFiltroFavorito;
    }

    /**
     * Aplica el filtro de Me gusta a todas las sub-pestanas.
     */
    public void setFiltroMeGusta(boolean bMeGusta)
    {
        // Same pattern: mFiltrar's iMeGusta test reads the estado flag, and the sub-tabs get a
        // copy.
        estado.bFiltroMeGusta = bMeGusta;
        for(ObjPestanaContenido oPestanaContenido: estado.lstPestanas)
            for(ObjSubPestana oSubPestana: oPestanaContenido.lstSubPestanas)
                oSubPestana.bFiltroMeGusta = estado.bFiltroMeGusta;
    }

    /**
     * Aplica el filtro de estrellas a todas las sub-pestanas.
     */
    public void setFiltroEstrellas(boolean bEstrellas)
    {
        // Same pattern: mFiltrar's fEstrellas test reads the estado flag, and the sub-tabs get a
        // copy.
        estado.bFiltroEstrellas = bEstrellas;
        for(ObjPestanaContenido oPestanaContenido: estado.lstPestanas)
            for(ObjSubPestana oSubPestana: oPestanaContenido.lstSubPestanas)
                oSubPestana.bFiltroEstrellas = estado.bFiltroEstrellas;
    }

    /**
     * Aplica la busqueda de texto a todas las sub-pestanas.
     */
    public void setBuscar(String sBuscar)
    {
        // Trimmed before accent removal; a null argument throws. The stored value is also what
        // mRegistroBuscar records.
        estado.sBuscar = Formato.getInstance().mQuitarAcentos(sBuscar.trim());
        for(ObjPestanaContenido oPestanaContenido: estado.lstPestanas)
            for(ObjSubPestana oSubPestana: oPestanaContenido.lstSubPestanas)
                oSubPestana.sBuscar = estado.sBuscar;
    }

    // ========== UTILIDADES ==========

    /**
     * Verifica si el usuario esta activo.
     */
    public boolean isUsuarioActivo()
    {
        // Only an iActivo of exactly 1 counts as active.
        return estado.oUsuarioActivo.oUsuario.iActivo==1;
    }

    /**
     * Guarda la preferencia de tutorial.
     */
    public void mGuardarTutorial(Context context, ObjTutorial objTutorial)
    {
        SPreferencesApp.getInstance(context).setObjTutorial(objTutorial);
    }

    /**
     * Registra un log.
     */
    public void mLog(String sTabla, String sDescripcion)
    {
        // Writes a plain log entry through the shared MLog, with empty strings for the two unused
        // fields.
        mLog.mGuardar(sTabla, "", sDescripcion, "");
    }

    /**
     * Registra un log de excepcion.
     */
    public void mLogExcepcion(String sTabla, String sExcepcion)
    {
        // Same as mLog but stored as an exception entry; mVerSitioWeb reports its failures through
        // it.
        mLog.mGuardarExcepcion(sTabla, "", sExcepcion, "");
    }

    /**
     * Abre un sitio web en el navegador.
     */
    public void mVerSitioWeb(Context context, String sLink)
    {
        try
        {
            // Null or empty links are logged instead of thrown. Any exception from parsing or
            // starting the view activity, such as no app handling the link, is caught and logged
            // with the link.
            if(sLink==null)
                mLogExcepcion(this.getClass().getSimpleName(), sLink+": No debe ser null");
            else if(sLink.isEmpty())
                mLogExcepcion(this.getClass().getSimpleName(), sLink+": No debe ser vacio");
            else
                context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(sLink)));
        }
        catch (Exception ex)
        {
            mLogExcepcion(this.getClass().getSimpleName(), sLink+": "+ex.getMessage());
        }
    }

    /**
     * Comparte informacion via intent.
     */
    public void mCompartir(Context context, String sTexto)
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, sTexto);
        // Shows the system chooser with a fixed title. There is no catch here, so a failure to
        // start reaches the caller.
        context.startActivity(Intent.createChooser(sendIntent, "Compartir con"));
    }

    /**
     * Abre una actividad enviando un parametro.
     */
    public void mIrActivity(Context context, Class<?> cActivity, int iParametro)
    {
        Intent intent = new Intent(context, cActivity);
        // The receiving activity reads the value under the extra key parametro.
        intent.putExtra("parametro", iParametro);
        context.startActivity(intent);
    }

    /**
     * Actualiza la preferencia de tutorial.
     */
    public void mActualizarTutorial(Context context, boolean bTutorial)
    {
        SPreferencesApp.getInstance(context).mActualizarTutorial(bTutorial);
    }

    /**
     * Verifica si el perfil tiene contenido tipo juego.
     */
    public boolean isJuego(Context context)
    {
        boolean bJuego = false;
        // Queries every content item of the profile on each call and returns true at the first
        // item whose iTCo equals TCO_PIEZA.
        ArrayList<ObjContenido> lstContenido = MContenido.getInstance(context).mConsultarPorPerfil(estado.oPerfilActivo.oPerfil.iId);
        for(ObjContenido objContenido: lstContenido)
            if(objContenido.iTCo==ObjConstante.TCO_PIEZA)
            {
                bJuego = true;
                break;
            }
        return bJuego;
    }

    /**
     * Verifica si el usuario es administrador.
     */
    public boolean isAdministrador()
    {
        // Compares iTPr with ObjConstante.TPR_ADMINISTRADOR, which is 1. Every user who passes this check also
        // passes isGeneradorContenido.
        return estado.oUsuarioActivo.oUsuario.iTPr==ObjConstante.TPR_ADMINISTRADOR;
    }
    /**
     * Verifica si el usuario puede generar contenido.
     */
    public boolean isGeneradorContenido()
    {
        // True for any of four roles: administrator, coordinator, sub-coordinator or member.
        // mSubPestanaContenido and mCargarPestanas use it to add and then discount the placeholder
        // item.
        return estado.oUsuarioActivo.oUsuario.iTPr==ObjConstante.TPR_ADMINISTRADOR || estado.oUsuarioActivo.oUsuario.iTPr==ObjConstante.TPR_COORDINADOR || estado.oUsuarioActivo.oUsuario.iTPr==ObjConstante.TPR_SUBCOORDINADOR || estado.oUsuarioActivo.oUsuario.iTPr==ObjConstante.TPR_INTEGRANTE;
    }
}
