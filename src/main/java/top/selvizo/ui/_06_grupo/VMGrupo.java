package top.selvizo.ui._06_grupo;

import android.content.Context;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloAbrirArchivo;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjUsuarioContenido;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MUsuarioContenido;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.objeto.GrupoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;
import top.selvizo.ui.publicidad.ObjAnuncio;

/**
 * ViewModel de la vista de grupo. Carga el grupo (un contenido de tipo 8), los contenidos y las
 * listas que se comparten con el y sus integrantes.
 */
public class VMGrupo {
    private static final int TIPO_LISTA = 6;
    private static final int VISIBLE_GRUPO = 2;

    /**
     * Estado de la vista.
     */
    public final EGrupo estado;

    public VMGrupo(Grupo context, int iId) {
        estado = new EGrupo();
        estado.bAcordes = true;
        estado.textoRecurso = TextoRecurso.getInstance(context);
        estado.oApp = SPreferencesApp.getInstance(context).getObjApp();
        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);
        estado.oAnuncio = ObjAnuncio.getInstance(context);
        estado.oPerfilActivo = PerfilActivo.getInstance(context);
        estado.iResTema = Tema.mResTema(estado.oPerfilActivo.oPerfil.iTem);
        estado.bPruebas = Boolean.parseBoolean(context.getResources().getString(R.string.app_pruebas));
        estado.bEditor = Boolean.parseBoolean(context.getResources().getString(R.string.app_editor));
        estado.oGrupoActivo = mCargarGrupo(context, iId);
    }

    /**
     * Los contenidos del perfil que un usuario compartio con este grupo (iTVi 2, iReferencia el
     * grupo) se reparten en listas (iTCo 6) y contenidos; los integrantes son todas las filas del
     * grupo, en cualquier estado, para poder aprobar a los pendientes.
     */
    private GrupoActivo mCargarGrupo(Context context, int iId) {
        GrupoActivo oGrupoActivo = new GrupoActivo();
        ObjContenido oGrupo = MContenido.getInstance(context).mConsultar(iId);
        if (oGrupo != null) {
            oGrupoActivo.oGrupo = oGrupo;
        }
        MUsuarioContenido mUsuarioContenido = MUsuarioContenido.getInstance(context);
        for (ObjContenido oContenido : MContenido.getInstance(context).mConsultarPorPerfil(estado.oPerfilActivo.oPerfil.iId)) {
            ObjUsuarioContenido oCompartido = mUsuarioContenido.mConsultarPorContenido(oContenido.iId);
            if (oCompartido != null && oCompartido.iActivo == 1 && oCompartido.iTVi == VISIBLE_GRUPO && oCompartido.iReferencia == iId) {
                if (oContenido.iTCo == TIPO_LISTA) {
                    oGrupoActivo.lstListas.add(oContenido);
                } else {
                    oGrupoActivo.lstContenidos.add(oContenido);
                }
            }
        }
        oGrupoActivo.lstIntegrantes = MUsuarioGrupo.getInstance(context).mConsultarPorGrupo(iId);
        return oGrupoActivo;
    }

    /**
     * Mientras el tutorial de contenido este activo la vista ignora el menu y los clics.
     */
    public boolean isTutorial(Context context) {
        return SPreferencesApp.getInstance(context).getObjTutorial().bContenido;
    }

    /**
     * Descarga el archivo a la cache y lo ofrece a otras aplicaciones, como VMDetalle.mAbrirCon.
     */
    public void mAbrirCon(Context context, String sUrl) {
        new HiloAbrirArchivo(context, sUrl).execute();
    }
}
