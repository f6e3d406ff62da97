package top.selvizo.ui._03_perfiles;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.obj.ObjPestanaPerfil;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.objeto.Formato;

/**
 * View model for Perfiles. It loads preferences, texts and the grouped profiles into estado when
 * it is built.
 */
public class VMPerfiles {
    public final EPerfiles estado = new EPerfiles();
    public final SPreferencesApp sPre;
    private final MLog mLog;

    /**
     * Carga el estado inicial y las pestañas
     */
    public VMPerfiles(Context c) {
        sPre = SPreferencesApp.getInstance(c);
        estado.oApp = sPre.getObjApp();
        estado.oUsuario = sPre.getObjUsuario();
        estado.oAjuste = sPre.getObjAjuste();
        estado.textoRecurso = TextoRecurso.getInstance(c);
        estado.iResTema = Tema.mResTema(estado.oApp.iTem);
        // Test mode needs both an app with iActivo == 2 and an editor user.
        estado.bPruebas = (estado.oApp.iActivo == 2) && isEditor();
        estado.bEditor = isEditor();
        estado.bMostrarDesarollo = false;
        // The history is stored as one string joined by "§", with a placeholder prepended as entry
        // 0. For example, "luna§sol" gives [placeholder, luna, sol]. An empty history gives only
        // the placeholder, because split drops trailing empty strings.
        estado.arrayHistorico = (ObjConstante.ELEGIR + ObjConstante.SEPARADOR_HISTORICO + estado.oAjuste.sHistoricoBusqueda).split(ObjConstante.SEPARADOR_HISTORICO);
        mLog = MLog.getInstance(c);
        mPestanas(c); // Cargar las datos
    }

    /**
     * Método para obtener los datos por pestaña.
     */
    public void mPestanas(Context c) {
        // Groups profiles into tabs by iTPe. Tabs keep the order in which a type first appears,
        // and each tab takes its title from the first profile of that type. iTotalPerfiles counts
        // every profile returned, not only active ones.
        estado.lstPestanas = new ArrayList<>();
        ArrayList<ObjPerfil> lstPerfiles = MPerfil.getInstance(c).mBuscarOrdenadoTipo();
        estado.iTotalPerfiles = lstPerfiles.size();
        for (ObjPerfil oPerfil : lstPerfiles) {
            // Indicador para determinar si la pestaña ya existe
            boolean bExiste = false;
            for (ObjPestanaPerfil oPestana : estado.lstPestanas) {
                if (oPestana.iId == oPerfil.iTPe) {
                    // Agregar a la lista de perfiles, si ya existe la pestaña
                    oPestana.lstPerfiles.add(oPerfil);
                    bExiste = true;
                    break;
                }
            }
            // Si la pestaña no existe, crearla
            if (!bExiste) {
                ObjPestanaPerfil nuevaPestana = new ObjPestanaPerfil();
                nuevaPestana.iId = oPerfil.iTPe;
                nuevaPestana.sTitulo = oPerfil.sTipo;
                nuevaPestana.lstPerfiles = new ArrayList<>();
                // Agregar el perfil a la lista de la pestaña
                nuevaPestana.lstPerfiles.add(oPerfil);
                // Agregar la pestaña a la lista principal
                estado.lstPestanas.add(nuevaPestana);
            }
        }
    }


    /**
     * Método para buscar en cada pestaña una palabra, si la palabra se encuentra en el nombre o
     * descripción (sin acentos) se muestra, sino se oculta. También muestra el
     * total de coincidencias si lo hubiere
     *
     * @param c       Context
     * @param sBuscar Buscar
     */
    public void mBuscarEnPestana(Context c, String sBuscar) {
        // iActivo doubles as the visibility flag: 1 is shown, 0 is hidden, and 3 is kept as 3 in
        // development mode. iTotalBusqueda is reset here and counts the shown profiles across all
        // tabs.
        Formato formato = Formato.getInstance();
        estado.iTotalBusqueda = 0;
        // Si el texto a buscar está vacío o es nulo, mostrar todos los perfiles activos
        if (sBuscar == null || sBuscar.isEmpty()) {
            // Buscar la información
            for (ObjPestanaPerfil oP : estado.lstPestanas) {
                // Consultar perfiles
                oP.lstPerfiles = MPerfil.getInstance(c).mConsultarPorTipo(oP.iId);
                if (estado.bMostrarDesarollo)
                    estado.iTotalBusqueda += oP.lstPerfiles.size();
                else {
                    // Asegurarse que los perfiles se verán
                    for (ObjPerfil oPerfil : oP.lstPerfiles) {
                        if (oPerfil.iActivo == 1)
                            estado.iTotalBusqueda++;
                        else oPerfil.iActivo = 0;
                    }
                }
            }
        } else {
            // Normalizar el texto de búsqueda (sin acentos)
            String sBuscarNormalizado = formato.mQuitarAcentos(sBuscar);
            // Recorrer todas las pestañas
            for (ObjPestanaPerfil oP : estado.lstPestanas) {
                // Each search starts from the stored profiles, not from the lists an earlier search
                // filtered. Both the name and the description are compared after removing accents.
                oP.lstPerfiles = MPerfil.getInstance(c).mConsultarPorTipo(oP.iId);
                for (ObjPerfil oPerfil : oP.lstPerfiles) {
                    // Normalizar los campos del perfil
                    String sNombreNormalizado = formato.mQuitarAcentos(oPerfil.sNombre);
                    String sDescripcionNormalizado = formato.mQuitarAcentos(oPerfil.sDescripcion);
                    // Verificar si coincide con el texto de búsqueda
                    if (sNombreNormalizado.contains(sBuscarNormalizado) || sDescripcionNormalizado.contains(sBuscarNormalizado)) {
                        if (estado.bMostrarDesarollo) {
                            // Asegurarse que los perfiles se verán
                            oPerfil.iActivo = (oPerfil.iActivo == 3) ? 3 : 1;
                            estado.iTotalBusqueda++;
                        } else {
                            // Asegurarse que los perfiles se verán
                            if (oPerfil.iActivo == 1)
                                estado.iTotalBusqueda++;
                            else oPerfil.iActivo = 0;
                        }
                    } else oPerfil.iActivo = 0;
                }
            }
        }
    }

    /**
     * Método para guardar los datos del ajuste.
     *
     * @param oAjuste Objeto ajuste.
     */
    public void mGuardarAjuste(ObjAjuste oAjuste) {
        sPre.setObjAjuste(oAjuste);
    }

    /**
     * Método para retornar un formato con dos puntos
     *
     * @param c       Context
     * @param sTexto  Texto izquierda
     * @param iNumero Número derecha
     * @return Formato de salida
     */
    public String getsFormatoDosPuntos(Context c, String sTexto, int iNumero) {
        return c.getString(R.string.formato_dos_puntos, sTexto, String.valueOf(iNumero));
    }

    /**
     * Método para obtener el texto de privilegios
     *
     * @param c           Context
     * @param iPrivilegio Privilegios
     * @return Devuelve el sTexto
     */
    public String getsPrivilegio(Context c, int iPrivilegio) {
        String[] sPrivilegios = c.getResources().getStringArray(R.array.a_privilegios);
        // The privilege code is used directly as an array index. It must lie within
        // R.array.a_privilegios, or an ArrayIndexOutOfBoundsException is thrown.
        return sPrivilegios[iPrivilegio];
    }

    /**
     * Método para aplicar el tema desde las opciones
     */
    public void mAplicarTema() {
        // 1 is light and 2 is dark. Any other value follows the device's battery-saver setting.
        switch (estado.oAjuste.iTema) {
            // Tema claro
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            // Tema oscuro
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            // Según el ahorro de batería del dispositivo
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                break;
        }
    }

    public void mLog(String sOrigen, String sLog) {
        mLog.mGuardar(sOrigen, "", sLog, "");
    }

    public void mLogExcepcion(String sOrigen, String sLog) {
        mLog.mGuardarExcepcion(sOrigen, "", sLog, "");
    }

    public void mCompartir(Context c, String link) {
        Intent ilCompartir = new Intent(Intent.ACTION_SEND);
        ilCompartir.setType("text/plain");
        ilCompartir.putExtra(Intent.EXTRA_TEXT, link);
        c.startActivity(Intent.createChooser(ilCompartir, "Compartir con"));
    }

    public void mAgregarHistorico(String sBuscar) {
        // An empty term leaves the history unchanged.
        if (!sBuscar.isEmpty()) {
            // Agregar el nuevo término al principio
            String sFrase = sBuscar + ObjConstante.SEPARADOR_HISTORICO + estado.oAjuste.sHistoricoBusqueda;
            String[] arrayHistoria = sFrase.split(ObjConstante.SEPARADOR_HISTORICO);
            // Limitar el tamaño del histórico a 50 entradas
            int iTotal = Math.min(arrayHistoria.length, ObjConstante.LIMITE_HISTORICO);
            // Construir nuevo histórico limitado
            StringBuilder sBFrase = new StringBuilder();
            for (int i = 0; i < iTotal; i++) {
                // Evitar duplicados
                if (i > 0 && !arrayHistoria[i].equals(sBuscar))
                    sBFrase.append(ObjConstante.SEPARADOR_HISTORICO).append(arrayHistoria[i]);
                else if (i == 0)
                    sBFrase.append(arrayHistoria[i]);
            }
            estado.oAjuste.sHistoricoBusqueda = sBFrase.toString();
            estado.arrayHistorico = (ObjConstante.ELEGIR + ObjConstante.SEPARADOR_HISTORICO + estado.oAjuste.sHistoricoBusqueda).split(ObjConstante.SEPARADOR_HISTORICO);
            sPre.setObjAjuste(estado.oAjuste);
        }
    }

    public void mActualizarTutorial(Context c, boolean bTutorial) {
        SPreferencesApp.getInstance(c).mActualizarTutorial(bTutorial);
    }

    public boolean isEditor() {
        // Only user types 1 and 5 count as editors.
        return estado.oUsuario.iTUs == 1 || estado.oUsuario.iTUs == 5;
    }
}
